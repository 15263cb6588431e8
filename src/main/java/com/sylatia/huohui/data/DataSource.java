/*
 * Supplies fixed in-memory catalogues: bank entries that pair a display name with a background
 * resource and an icon resource, and question-answer pairs about withdrawing a red-packet balance.
 * Every getter builds a fresh list on each call, so a caller may change its copy without affecting
 * others. Name lookup and the name list are both derived from the bank list.
 */
package com.sylatia.huohui.data;

import com.sylatia.huohui.R;
import com.sylatia.huohui.model.BankInfo;
import com.sylatia.huohui.model.FaqItem;

import java.util.ArrayList;
import java.util.List;

public class DataSource {

    /**
     * Linear scan of a newly built list using exact, case-sensitive equals. Returns the first
     * entry whose name matches, or null when none does.
     */
    public static BankInfo findBankByName(String bankName) {
        for (BankInfo info : getBankList())
            if (info.getName().equals(bankName))
                return info;
        return null;
    }

    /**
     * 银行列表
     */
    public static List<BankInfo> getBankList() {
        // Twelve entries, each with 1 as the first constructor argument, so that value cannot tell
        // banks apart. Several entries share the same background resource. The order here is also
        // the order of getBankNames.
        List<BankInfo> bankList = new ArrayList<>();
        bankList.add(new BankInfo(1, "工商银行", R.mipmap.bg_gongshang, R.mipmap.icon_gongshang));
        bankList.add(new BankInfo(1, "农业银行", R.mipmap.bg_green, R.mipmap.icon_nongye));
        bankList.add(new BankInfo(1, "中国银行", R.mipmap.bg_red, R.mipmap.icon_zhongyin));
        bankList.add(new BankInfo(1, "建设银行", R.mipmap.bg_blue, R.mipmap.icon_jianshe));
        bankList.add(new BankInfo(1, "交通银行", R.mipmap.bg_red, R.mipmap.icon_communications));
        bankList.add(new BankInfo(1, "华夏银行", R.mipmap.bg_huaxia, R.mipmap.icon_huaxia));
        bankList.add(new BankInfo(1, "光大银行", R.mipmap.bg_guangda, R.mipmap.icon_guangda));
        bankList.add(new BankInfo(1, "招商银行", R.mipmap.bg_zhaoshang, R.mipmap.icon_zhaoshang));
        bankList.add(new BankInfo(1, "中信银行", R.mipmap.bg_red, R.mipmap.icon_citi));
        bankList.add(new BankInfo(1, "兴业银行", R.mipmap.bg_xinye, R.mipmap.icon_industrial));
        bankList.add(new BankInfo(1, "民生银行", R.mipmap.bg_mingsheng, R.mipmap.icon_minsheng));
        bankList.add(new BankInfo(1, "中国邮政储蓄银行", R.mipmap.bg_youzheng, R.mipmap.icon_youzheng));
        return bankList;
    }

    /**
     * Names come out in the same order as getBankList, so index i here refers to the same bank as
     * index i in that list.
     */
    public static List<String> getBankNames() {
        List<String> names = new ArrayList<>();
        List<BankInfo> bankList = getBankList();
        for (BankInfo o : bankList) {
            names.add(o.getName());
        }
        return names;
    }

    /**
     * 常见问题列表
     */
    public static List<FaqItem> getFaqList() {
        // Eight pairs, each built with the question first and the answer second, matching the
        // FaqItem constructor order.
        List<FaqItem> faqList = new ArrayList<>();
        faqList.add(new FaqItem("红包余额支持提现到哪里", "红包余额支持提现到银行卡。"));
        faqList.add(new FaqItem("申请后多少多久能到账", "一般在提现申请后1-3个工作日内到账，如超过5个工作日未到账请联系火蕙客服。"));
        faqList.add(new FaqItem("提现是否收费", "红包余额提现不收取任何费用。"));
        faqList.add(new FaqItem("每天能提现几次", "每天最多只能申请提现1次。"));
        faqList.add(new FaqItem("提现金额要求", "红包余额提现金额不做任何限制。"));
        faqList.add(new FaqItem("是否可以提现到不同姓名的银行卡", "不可以，当您第一次提现时用的是谁的银行卡，此火蕙账号以后只能提现到此名字下的银行卡中。"));
        faqList.add(new FaqItem("如何查看提现历史", "在我的红包页右上角点击“明细”查看。"));
        faqList.add(new FaqItem("什么情况下导致提现不成功", "火蕙官方会对所有提现申请进行审核，若发现您未正常、正当地参与红包店铺活动，包括但不限于利用互动规则从事作弊行为以获取不正当经济利益的情形，火蕙官方会拒绝您提现，火蕙官网对此功能有最终解释权"));
        return faqList;
    }

}
