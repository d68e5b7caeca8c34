/*
 * Evaluates one coordinate of a Bezier curve at a given parameter using de Casteljau's recursion,
 * which blends neighbouring control points down to straight-line interpolations.
 */
package com.fendevik.myzallsteel.utils;

import android.graphics.PointF;

import androidx.annotation.IntRange;

import java.util.List;

public class BezierUtils {

    /**
     * 贝塞尔曲线上的点及招个数是确定的
     *
     * @param dimenValue 1 横坐标;2 纵坐标
     * @param parameter 参数
     * @param rank 阶数 点的个数 - 1
     * @param pos 点的位置(从0开始)
     * @param pointList 贝塞尔点集合
     */
    public static float bezierCoordinate(@IntRange(from = 1, to = 2) int dimenValue, float parameter,
                                       int rank, int pos, List<PointF> pointList) {
        // Base case: linear interpolation between points pos and pos+1. For example, parameter
        // 0.25 with values 0 and 8 gives 2.
        if(rank == 1) {
            //直线
            float pos_x,pos_y;
            if (dimenValue == 1) {
                pos_x = pointList.get(pos).x;
                pos_y = pointList.get(pos + 1).x;

            } else {
                pos_x = pointList.get(pos).y;
                pos_y = pointList.get(pos + 1).y;
            }
            return (1-parameter)*pos_x + parameter*pos_y;
        }

        // Splits an order-rank curve into two order-(rank-1) curves that start at pos and pos+1.
        // rank must be at least 1, pointList must hold indexes pos to pos+rank, and the number of
        // calls grows as 2^rank.
        return  (1-parameter)* bezierCoordinate(dimenValue,parameter,rank - 1, pos, pointList)
                + parameter* bezierCoordinate(dimenValue,parameter,rank - 1, pos + 1, pointList);
    }
}
