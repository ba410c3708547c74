package model;

import java.io.Serializable;

/**
 * 定期定額的規則
 */
public class PeriodicRule implements Serializable {
    //D: 天, M: 月, Y: 年
    public String periodType;
    public int frequency;
    //999(D)/99(M)/9(Y) 表示不限次數
    public int execTimes;
}
