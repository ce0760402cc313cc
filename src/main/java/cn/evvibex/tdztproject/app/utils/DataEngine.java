/*
 * Builds fixed lists of fake model objects for screens under test. Each call creates new objects
 * in a fresh ArrayList, so a caller can change the result without affecting later calls. Field
 * values depend only on the loop index.
 */
package cn.evvibex.tdztproject.app.utils;

import cn.evvibex.tdztproject.app.model.BankAccountResVo;
import cn.evvibex.tdztproject.app.model.MessageResVo;
import cn.evvibex.tdztproject.app.model.UserInvestHistoryResVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据引擎类，用于生成测试数据
 * */
public class DataEngine {

    /**
     * 获取测试消息列表
     * */
    public static List<MessageResVo> getMessageList(){
        List<MessageResVo> mListData = new ArrayList<>();
        MessageResVo messageResVo;
        // Builds two messages with ids 0 and 1. Only the title and content carry the index, and
        // every item gets the same creation timestamp.
        for (int i=0;i<2;i++){
            messageResVo = new MessageResVo();
            messageResVo.setfId(i);
            messageResVo.setfTitle("测试消息标题"+i);
            messageResVo.setfCreateTime(1433743599L);
            messageResVo.setfContent("测试消息内容数据哦哦哦"+i);
            mListData.add(messageResVo);
        }

        return mListData;
    }

    /**
     * 获取银行类型列表
     * */
    public static List<BankAccountResVo> getBankList(){
        List<BankAccountResVo> mListData = new ArrayList<>();

        BankAccountResVo bankAccountResVo;
        // Builds five bank entries with fId 0 to 4 and no other field set.
        for (int i=0;i<5;i++){
            bankAccountResVo = new BankAccountResVo();
            bankAccountResVo.setfId(i);
            mListData.add(bankAccountResVo);
        }

        return mListData;
    }

    public static List<UserInvestHistoryResVo> getInvestmentManageList(){
        List<UserInvestHistoryResVo> mListData = new ArrayList<>();
        UserInvestHistoryResVo userInvestHistoryResVo;
        for (int i=0;i<4;i++){
            userInvestHistoryResVo = new UserInvestHistoryResVo();
            userInvestHistoryResVo.setfName("测试投资管理列表"+i);
            // These are string joins, not arithmetic: for i = 3 the rate is "103", the invest
            // amount is "1003" and the financing amount is "10003".
            userInvestHistoryResVo.setfRate("10"+i);
            userInvestHistoryResVo.setfInvestAmount("100"+i);
            userInvestHistoryResVo.setfFinancingAmount("1000"+i);
            userInvestHistoryResVo.setfDate("2015-05-"+i);
            userInvestHistoryResVo.setInterestDate("2015-05-"+i);
            userInvestHistoryResVo.setProType(i);
            mListData.add(userInvestHistoryResVo);
        }
        return mListData;
    }
}
