/*
 * Mutable holder for one feature entry: a FunctionConfig type key that tells features apart, a
 * drawable resource id for its icon, and its display name. DeviceFunctionAdapter fills it through
 * the no-arg constructor and setters.
 */
package com.branolin.watch.devicefunctions;

/**
 * 每一个功能的实体类
 */
public class FunctionBean {

    /**
     * Set from FunctionConfig constants by DeviceFunctionAdapter; stays null until set when the
     * no-arg constructor is used.
     */
    private String  functionType;//功能判断
    private int funIcon;//功能的图标
    private String funName;//功能的名字


    public FunctionBean() {
    }

    public FunctionBean(String functionType, int funIcon, String funName) {
        this.functionType = functionType;
        this.funIcon = funIcon;
        this.funName = funName;
    }


    public String getFunctionType() {
        return functionType;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public int getFunIcon() {
        return funIcon;
    }

    public void setFunIcon(int funIcon) {
        this.funIcon = funIcon;
    }

    public String getFunName() {
        return funName;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }

    @Override
    public String toString() {
        return "FunctionBean{" +
                "functionType='" + functionType + '\'' +
                ", funIcon=" + funIcon +
                ", funName='" + funName + '\'' +
                '}';
    }
}
