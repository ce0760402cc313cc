/*
 * Declares a recommended project's id, name, issue number, starting amount, term fields and
 * invested amount as private fields only.
 */
package cn.evvibex.tdztproject.app.model;

public class RecommendProjectModel {
    /** 项目id */
    private long fId;
    /** 项目名称*/
    private String fName;

    /** 项目期数*/
    private String fNo ;
    /** 起投金额*/
    private double fFinancingStart;
    /** 期限类型*/
    private int fPeriodType;
    /** 期限*/
    private int fPeriod;
    /** 已投资金额*/
    private double fAlreadyFinancingAmount;
}
