/*
 * Pairs a fetch and a draw request, each a URL plus string parameters; the fetch callback gets a
 * MyHealthBean and the draw callback just a string.
 */
package com.jd.ssfz.mvp.Contrant;

import com.jd.ssfz.entry.MyHealthBean;
import com.jd.ssfz.mvp.base.BaseView;

import java.util.Map;

public interface CMyHealth {
    public interface IPMyHealth extends BaseView {
        void getMyHealth(String url, Map<String, String> map);

        void drawMyHealth(String url, Map<String, String> map);
    }

    public interface IVMyHealth extends BaseView {
        void getMyHealthSuccess(MyHealthBean myHealthBean);

        void drawMyHealthSuccess(String s);
    }
}
