/*
 * Placement tags that ChartRenderer.layout hands to each painter's setLayout.
 */
package cn.zalvaro.goldplus.me.hqbview;

/**
 * 枚举：锚点类型
 */
enum Anchor {
    left, top, right, bottom, center
}
