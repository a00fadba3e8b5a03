/*
 * Single-request contract: IPIncome.getIncome sends a URL with string parameters, and
 * IVIncome.getIncomeSuccess receives an IncomeBean.
 */
package com.jd.ssfz.mvp.Contrant;

import com.jd.ssfz.entry.IncomeBean;
import com.jd.ssfz.mvp.base.BaseView;

import java.util.Map;

public interface CIncome {
    public interface IPIncome extends BaseView {
        void getIncome(String url, Map<String, String> map);
    }
    public interface IVIncome extends BaseView {
        void getIncomeSuccess(IncomeBean incomeBean);
    }
}
