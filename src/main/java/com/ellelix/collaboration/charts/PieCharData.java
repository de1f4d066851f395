/*
 * Plain holder implementing IPieCharData with name, value and color, plus a count that only this
 * class exposes.
 */
package com.ellelix.collaboration.charts;

/**
 * 饼图/柱状图的一项数据:名称、数值、颜色和数量
 * <p>
 * 既由服务器回复直接解析(Gson 按字段名 name、value、color、count 填入),也由图表页面自己拼出来,
 * 交给 PieChartHelper 和 PieChartMarkAdapter 显示。color 为 "#RRGGBB" 形式,count 为整数文本或空。
 */
public class PieCharData implements IPieCharData {
    private String name;
    /**
     * This is a boxed Float, so the no-arg constructor or a reply without a value leaves it null,
     * and unboxing getValue then throws.
     */
    private Float value;
    private String color;
    private String count;

    public PieCharData() {
    }

    /**
     * This constructor leaves count null, so call setCount when a number must be shown.
     */
    public PieCharData(String name, Float value, String color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Float getValue() {
        return value;
    }

    public void setValue(Float value) {
        this.value = value;
    }

    @Override
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
