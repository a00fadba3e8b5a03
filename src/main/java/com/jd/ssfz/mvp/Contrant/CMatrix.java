/*
 * Pairs a fetch and a sell request, each a URL plus string parameters; the fetch callback
 * geMatrixSuccess receives a DisplaceBean, while sellSuccess receives only a string.
 */
package com.jd.ssfz.mvp.Contrant;

import com.jd.ssfz.entry.DisplaceBean;
import com.jd.ssfz.mvp.base.BaseView;

import java.util.Map;

public interface CMatrix {
    public interface IPMatrix extends BaseView {
        void getMatrix(String url, Map<String, String> map);

        void sell(String url, Map<String, String> map);
    }

    public interface IVMatrix extends BaseView {
        void sellSuccess(String s);

        void geMatrixSuccess(DisplaceBean displaceBean);
    }
}
