#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the classes of the AARs that Maven copied into target/aar
# (and target/aar-test) on the class paths, and compiles the app's resources with theirs through
# Debian's aapt into R for every package and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
packages=com.lansadex.lib_base:com.lansadex.module_video_edit:com.lansadex.module_photo_edit1:com.lansadex.module_kaman
rm -rf "$t/aar-unpacked" "$t/generated-sources/r"
mkdir -p "$t/aar-unpacked" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
res=()
for aar in "$t"/aar/*.aar "$t"/aar-test/*.aar; do
    d=$t/aar-unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    case $aar in */aar-test/*) classes=$t/test-classes ;; *) classes=$t/classes ;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$classes"
    if [ -d "$d/res" ] && [[ $aar != */aar-test/* ]]; then
        # Debian's aapt is older than these AARs: it wants <item type="id"> and lacks android:lStar.
        find "$d/res" -path '*/values*' -name '*.xml' -exec \
            sed -i -e 's/<id name=/<item type="id" name=/g' -e '/android:lStar/d' {} +
        res+=(-S "$d/res")
        packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    fi
done
aapt package -f -m -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_" \
    --extra-packages "$packages"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
PROPS
