/*
 * Pairs a fetch and a submit request for payment, each a URL plus string parameters; fetching
 * yields a PayBean, submitting only a string.
 */
package com.jd.ssfz.mvp.Contrant;

import com.jd.ssfz.entry.PayBean;
import com.jd.ssfz.mvp.base.BaseView;

import java.util.Map;

public interface CPay {
    public interface IPPay extends BaseView {
        void getPay(String url, Map<String, String> map);

        void subPay(String url, Map<String, String> map);
    }

    public interface IVPay extends BaseView {
        void getPaySuccess(PayBean payBean);

        void subPaySuccess(String s);
    }
}
