/*
 * Pairs a wallet fetch and an exchange request, each a URL plus string parameters; callbacks
 * receive a WalletBean or, for the exchange, a string.
 */
package com.jd.ssfz.mvp.Contrant;

import com.jd.ssfz.entry.WalletBean;
import com.jd.ssfz.mvp.base.BaseView;

import java.util.Map;

public interface CWallet {
    public interface IPWallet extends BaseView {
        void getWallet(String url, Map<String, String> map);

        void exchange(String url, Map<String, String> map);
    }

    public interface IVWallet extends BaseView {
        void getWalletSuccess(WalletBean walletBean);
        void exchangeSuccess(String s);
    }
}
