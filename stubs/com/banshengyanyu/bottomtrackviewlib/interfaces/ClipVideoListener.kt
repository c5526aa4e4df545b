// Stand-in for the bottom track view library (not served here): slider callbacks, all times in ms.
package com.banshengyanyu.bottomtrackviewlib.interfaces

interface ClipVideoListener {
    fun clipLeftSliderChange(
        offsets: Long,
        startPositionTime: Long,
        endPositionTime: Long,
        clipStartTimeList: Long,
        clipEndTimeList: Long
    )

    fun clipRightSliderChange(
        offsets: Long,
        startPositionTime: Long,
        endPositionTime: Long,
        clipStartTimeList: Long,
        clipEndTimeList: Long
    )

    fun cropFirstLeftSliderChange(
        offsets: Long,
        startPositionTime: Long,
        endPositionTime: Long,
        clipStartTimeList: Long,
        clipEndTimeList: Long
    )

    fun cropFirstRightSliderChange(
        offsets: Long,
        startPositionTime: Long,
        endPositionTime: Long,
        clipStartTimeList: Long,
        clipEndTimeList: Long
    )

    fun cropSecondLeftSliderChange(
        offsets: Long,
        startPositionTime: Long,
        endPositionTime: Long,
        clipStartTimeList: Long,
        clipEndTimeList: Long
    )

    fun cropSecondRightSliderChange(
        offsets: Long,
        startPositionTime: Long,
        endPositionTime: Long,
        clipStartTimeList: Long,
        clipEndTimeList: Long
    )

    fun splitFirstSliderChange(
        offsets: Long,
        startPositionTime: Long,
        endPositionTime: Long,
        clipStartTimeList: Long,
        clipEndTimeList: Long
    )

    fun splitSecondSliderChange(
        offsets: Long,
        startPositionTime: Long,
        endPositionTime: Long,
        clipStartTimeList: Long,
        clipEndTimeList: Long
    )
}
