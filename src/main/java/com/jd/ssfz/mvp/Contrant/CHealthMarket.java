/*
 * Pairs a fetch and a buy request for the health market, each a URL plus string parameters; the
 * fetch callback gets a HealthMarketBean, the buy callback only a string.
 */
package com.jd.ssfz.mvp.Contrant;

import com.jd.ssfz.entry.HealthMarketBean;
import com.jd.ssfz.mvp.base.BaseView;

import java.util.Map;

public interface CHealthMarket {
    public interface IPHealthMarket extends BaseView {
        void getHealthMarket(String url, Map<String, String> map);

        void buyHealthMarket(String url, Map<String, String> map);
    }

    public interface IVHealthMarket extends BaseView {
        void getHealthMarketSuccess(HealthMarketBean healthMarketBean);

        void buyHealthMarketSuccess(String s);
    }
}
