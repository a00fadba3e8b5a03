/*
 * Declares a paired contract for collection data, where both sides extend BaseView: IPCollection
 * takes a request URL plus string parameters for records or for the collection, and IVCollection
 * receives a CollectionRecordBean or a CollectionBean.
 */
package com.jd.ssfz.mvp.Contrant;

import com.jd.ssfz.entry.CollectionBean;
import com.jd.ssfz.entry.CollectionRecordBean;
import com.jd.ssfz.mvp.base.BaseView;

import java.util.Map;

public interface CCollection {
    public interface IPCollection extends BaseView {
        void getCollectionRecord(String url, Map<String, String> map);

        void getCollection(String url, Map<String, String> map);
    }

    public interface IVCollection extends BaseView {
        void getCollectionRecordSuccess(CollectionRecordBean collectionRecordBean);

        void getCollectionSuccess(CollectionBean collectionBean);
    }
}
