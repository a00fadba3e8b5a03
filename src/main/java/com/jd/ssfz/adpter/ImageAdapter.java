/*
 * Shows image tiles that all use item_take_photo, with the item type deciding how each tile
 * behaves. Type 1 is an add tile with a fixed icon. Type 2 loads a stored image from
 * BaseUrl.DOMAIN_URL plus its relative url and offers a delete button. Any other type loads its
 * url as given. Clicks are registered through addOnClickListener, so the host receives them from
 * the adapter's item-child click callback.
 */
package com.jd.ssfz.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jd.ssfz.R;
import com.jd.ssfz.entry.ImageBean;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.util.ImageLoadUtil;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {


    public static final int FIRST_TYPE=1;
    public static final int SECOND_TYPE = 2;
    public static final int THREE_TYPE = 3;

    public ImageAdapter(List<ImageBean> datas) {
        super(datas);
        setMultiTypeDelegate(new MultiTypeDelegate<ImageBean>() {
            @Override
            protected int getItemType(ImageBean entity) {
                // Every type other than 1 or 2, such as 0 or 5, falls through to THREE_TYPE.
                if(entity.getType()==1)
                    return FIRST_TYPE;
                else if(entity.getType()==2)
                    return SECOND_TYPE;
                else
                    return THREE_TYPE;
            }
        });

        // All three types share one layout, so they differ only in what convert does.
        getMultiTypeDelegate()
                .registerItemType(FIRST_TYPE, R.layout.item_take_photo)
                .registerItemType(SECOND_TYPE, R.layout.item_take_photo)
                .registerItemType(THREE_TYPE, R.layout.item_take_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        switch (helper.getItemViewType()) {
            case FIRST_TYPE:
                // setGone with false hides the delete button, so the add tile cannot be removed.
                helper.setGone(R.id.iv_delete,false);
                helper.setImageResource(R.id.iv_image,R.mipmap.image_add);
                helper.addOnClickListener(R.id.iv_image);
                break;
            case SECOND_TYPE:
                helper.setGone(R.id.iv_delete,true);
                // Relative urls are joined to the domain with a slash; for example, "img/a.jpg"
                // becomes DOMAIN_URL + "/img/a.jpg".
                ImageLoadUtil.loadRoundImage(mContext,BaseUrl.DOMAIN_URL+"/"+ item.getUrl(),helper.getView(R.id.iv_image));
                helper.addOnClickListener(R.id.iv_delete);
                helper.addOnClickListener(R.id.iv_image);
                break;
            case THREE_TYPE:
                helper.setGone(R.id.iv_delete,false);
                // The url is used unchanged, so it must already be a complete path or address.
                ImageLoadUtil.loadRoundImage(mContext,item.getUrl(),helper.getView(R.id.iv_image));
                helper.addOnClickListener(R.id.iv_image);
                break;
            default:
                break;
        }
    }
}
