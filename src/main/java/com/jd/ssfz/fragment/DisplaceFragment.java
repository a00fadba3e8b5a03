/*
 * A trading screen that requests paged rows from DISPLACE_URL through the PMatrix presenter, with
 * a search filter and sorting by time or by quantity. Each answer in geMatrixSuccess refreshes the
 * header figures and stores the web URLs, phone and trade flags in fields, then replaces the list
 * when on page 1 or appends to it on later pages. Those flags decide what a row's sell tap shows:
 * the sell popup, a trade notice, or an authorization prompt. The sell popup reads the quantity
 * and unit price from the row, caps the typed amount, shows the total, and opens sell_url in
 * WebActivity. All popups go through the one mPopupWindow field.
 */
package com.jd.ssfz.fragment;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.ssfz.R;
import com.jd.ssfz.activity.WebActivity;
import com.jd.ssfz.adpter.DispaceAdapter;
import com.jd.ssfz.entry.DisplaceBean;
import com.jd.ssfz.mvp.Contrant.CMatrix;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.mvp.base.GetParamUtil;
import com.jd.ssfz.mvp.presenter.PMatrix;
import com.jd.ssfz.util.PopWindowUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DisplaceFragment extends BaseFragment implements CMatrix.IVMatrix, OnRefreshLoadMoreListener {


    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.iv_top_left)
    ImageView ivTopLeft;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.et_displace_search)
    EditText etDisplaceSearch;
    @BindView(R.id.rv_displace)
    RecyclerView rvDisplace;
    @BindView(R.id.srl_displace)
    SmartRefreshLayout srlDisplace;
    @BindView(R.id.tv_displace_today_price)
    TextView tvDisplaceTodayPrice;
    @BindView(R.id.tv_displace_add)
    TextView tvDisplaceAdd;
    @BindView(R.id.iv_time_down)
    ImageView ivTimeDown;
    @BindView(R.id.iv_time_up)
    ImageView ivTimeUp;
    @BindView(R.id.iv_number_down)
    ImageView ivNumberDown;
    @BindView(R.id.iv_number_up)
    ImageView ivNumberUp;
    @BindView(R.id.tv_displace_total_price)
    TextView tvDisplaceTotalPrice;
    @BindView(R.id.tv_displace_today_number)
    TextView tvDisplaceTodayNumber;
    /**
     * Created in createPresenter; initData and the search and sort buttons send their requests
     * through it.
     */
    CMatrix.IPMatrix mPresenter;
    DispaceAdapter mAdapter;
    /**
     * Fee text from the last answer, shown in the sell popup.
     */
    String fee;
    /**
     * Starts as the adapter's backing list, then is reassigned on each answer, so afterwards it
     * holds only the latest page's rows, not every row on screen.
     */
    List<DisplaceBean.ListBean.ArrayBean> displaceList = new ArrayList<>();
    /**
     * Reset to 1 by refresh, search and each sort button, and raised by one on each load-more.
     */
    private int page = 1;
    /**
     * Used only to detect the end of the data: any answer whose size isn't 10 ends load-more.
     */
    private int limit = 10;
    String search = "";
    /**
     * Copied from each answer; until the first one arrives they are empty strings.
     */
    String buy_url = "", auth_url = "", list_url = "", sell_url = "";
    /**
     * sort picks the column (1 for the time arrows, 2 for the quantity arrows) and sort_type the
     * direction (2 for the up arrows, 1 for the down arrows); 1 and 1 give the starting time-down
     * order.
     */
    int sort = 1;
    int sort_type = 1;
    String phone;
    /**
     * These are filled only from a response; the sell handler reads is_time, and its rows come
     * with a response.
     */
    int isAuth;
    String is_time;
    String is_message;
    /**
     * Quantity taken from the row by showSellPop; both the all-sell button and the input cap read
     * it.
     */
    String sellNum;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_displace;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new PMatrix(this);
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("交易");
        ivTopLeft.setVisibility(View.GONE);
        ivTopRight.setVisibility(View.VISIBLE);
        ivTopRight.setBackground(getResources().getDrawable(R.mipmap.ic_order));
        // finishRefresh(2000) ends the refresh animation after 2000 ms, whether or not the request
        // has finished; page goes back to 1 so the answer replaces the list.
        srlDisplace.setOnRefreshListener(refreshLayout -> {
            srlDisplace.finishRefresh(2000);
            page = 1;
            initData();
        });
        srlDisplace.setOnLoadMoreListener(this);
        srlDisplace.setRefreshFooter(new ClassicsFooter(mContext));
        // The adapter is built on the empty displaceList, so the list starts blank until the first
        // answer arrives.
        mAdapter = new DispaceAdapter(R.layout.item_matrix, displaceList);
        rvDisplace.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDisplace.setAdapter(mAdapter);
        mAdapter.setOnItemClickLinster(new DispaceAdapter.OnItemClickListener() {
            @Override
            public void itemSellClick(DisplaceBean.ListBean.ArrayBean item) {
                // Authorized (isAuth 1) with is_time "1" opens the sell popup; authorized with any
                // other is_time shows the trade notice; not authorized shows the authorization
                // prompt.
                if (isAuth == 1) {
                    if (is_time.equals("1")) {
                        // The row's getPrice value goes into the money parameter, which the popup
                        // shows as the unit price and multiplies by; getMoney goes into the price
                        // parameter.
                        showSellPop(item.getId(), item.getUsername(), item.getMoney(), item.getPrice(), item.getAmount(), item.getPurchase());
                    } else {
                        showTradePop();
                    }
                } else {
                    showAuthPop();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Sends the current page, search text and sort fields; the answer arrives in
        // geMatrixSuccess.
        mPresenter.getMatrix(BaseUrl.DISPLACE_URL, GetParamUtil.getDisplace(page, search,sort,sort_type));
    }


    @Override
    public void geMatrixSuccess(DisplaceBean bean) {
        isAuth = bean.getIs_trade();
        is_time = bean.getIs_time();
        is_message = bean.getIs_message();
        // Every answer with is_time "0" opens the notice, including refreshes and load-more pages.
        if (is_time.equals("0")) {
            showTradePop();
        }

        tvDisplaceTodayPrice.setText("¥ " + bean.getPrice());
        tvDisplaceAdd.setText(bean.getPercentage());
        fee = bean.getFee();
        // Status "1" colours the percentage red; any other value colours it green.
        if (bean.getStatus().equals("1")) {
            tvDisplaceAdd.setTextColor(getResources().getColor(R.color.color_red));
        } else {
            tvDisplaceAdd.setTextColor(getResources().getColor(R.color.color_green));
        }
        tvDisplaceTodayNumber.setText(bean.getToday_amount());
        tvDisplaceTotalPrice.setText(bean.getCount());
        buy_url = bean.getBuy_url();
        auth_url = bean.getAuth_url();
        list_url = bean.getList_url();
        sell_url = bean.getPlace_url();
        phone = bean.getPhone();

        // Called for every answer, page 1 as well, so a pending load-more animation always stops.
        srlDisplace.finishLoadMore();
        displaceList = bean.getList().getArray();
        // Example: 7 rows, which is not 10, marks no more data; a full 10 rows keeps load-more on,
        // and if the data ends exactly there, the next answer with 0 rows ends it.
        if (bean.getList().getArray().size() != limit) {
            srlDisplace.finishLoadMoreWithNoMoreData();
        }
        // Page 1 replaces the rows, so search, sort and refresh drop the older rows; on later
        // pages an empty answer adds nothing.
        if (page == 1) {
            mAdapter.setNewData(displaceList);
        } else {
            if (displaceList.size() != 0) {
                mAdapter.addData(displaceList);
            }
        }
    }


    /**
     * Shows the server's is_message as HTML in a scrollable text view, with one button that closes
     * it.
     */
    private void showTradePop() {
        View view = View.inflate(mContext, R.layout.pop_no_trade, null);
        TextView tvContent = view.findViewById(R.id.tv_tips_content);
        Button btnEnsure = view.findViewById(R.id.btn_tips_ensure);

        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.setText(Html.fromHtml(is_message));

        btnEnsure.setOnClickListener(v -> {
            // Dismisses whatever mPopupWindow holds at the time of the tap, which is this notice
            // unless another popup has been assigned since.
            mPopupWindow.dismiss();
        });

        // A notice replaces the popup still shown, so no popup is left without a button that closes it.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = PopWindowUtil.getInstance().makePopupWindow(mContext, view, WindowManager.LayoutParams.MATCH_PARENT)
                .showLocation(mContext, view, Gravity.CENTER, 0, 0, 0);
    }

    @Override
    public void sellSuccess(String msg) {
        // Reloads with the current page: on page 1 the list is replaced, and on later pages the
        // answer goes through the append branch.
        toastNotifyShort(msg);
        initData();
    }

    /**
     * Cancel closes the prompt; confirm opens auth_url in WebActivity and leaves the prompt shown.
     */
    private void showAuthPop() {
        View view = View.inflate(mContext, R.layout.pop_auth, null);
        Button btnCancle = view.findViewById(R.id.btn_tips_cancle);
        Button btnEnsure = view.findViewById(R.id.btn_tips_ensure);

        btnCancle.setOnClickListener(v -> {
            mPopupWindow.dismiss();
        });

        btnEnsure.setOnClickListener(v -> {
            WebActivity.start(getContext(), auth_url);
        });
        mPopupWindow = PopWindowUtil.getInstance().makePopupWindow(mContext, view, WindowManager.LayoutParams.MATCH_PARENT)
                .showLocation(mContext, view, Gravity.CENTER, 0, 0, 0);
    }


    /**
     * Fills the sell popup from the row, then keeps the total in tvPrice in step with the typed
     * amount.
     */
    private void showSellPop(final String id, String name, String price, String money, String buy_num, String quota) {
        View view = View.inflate(mContext, R.layout.pop_sell, null);

        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvMoney = view.findViewById(R.id.tv_money);
        TextView tvBuyNum = view.findViewById(R.id.tv_buy_num);
        TextView tvQuota = view.findViewById(R.id.tv_quota);
        EditText etNumber = view.findViewById(R.id.et_number);

        TextView tvAllSell = view.findViewById(R.id.tv_all_sell);
        TextView tvFee = view.findViewById(R.id.tv_fee);
        tvName.setText(name);
        tvMoney.setText("单价 " + money);
        tvBuyNum.setText("求购数量 " + buy_num);
        tvQuota.setText("限制 " + quota);
        tvFee.setText("手续费:" + fee);
        // The first number is kept, decimals included ("120.5"). Each string must contain a digit,
        // otherwise group() throws IllegalStateException.
        Pattern p = Pattern.compile("[\\d.]+");
        Matcher m = p.matcher(buy_num);
        Matcher m2 = p.matcher(money);
        m.find();
        m2.find();
        // Stored in a field because the all-sell button and the text watcher below both read it
        // after this method returns.
        sellNum = m.group();
        String sell_price = m2.group();

        ImageView ivCancle = view.findViewById(R.id.iv_cancle);
        Button btnEnsure = view.findViewById(R.id.btn_tips_ensure);

        tvAllSell.setOnClickListener(v -> {
            // Fills in the full requested quantity, which equals sellNum and so passes the cap in
            // the watcher.
            etNumber.setText(sellNum);
        });

        ivCancle.setOnClickListener(v -> {
            mPopupWindow.dismiss();
        });

        btnEnsure.setOnClickListener(v -> {
            String amount = etNumber.getText().toString();
            // Builds the sell page address by appending amount, id and phone after sell_url;
            // amount is the raw field text. For example, amount "5" and id "42" give sell_url +
            // "&amount=5&id=42&phone=" + phone.
            WebActivity.start(getContext(), sell_url + "&amount=" + amount + "&id=" + id + "&phone=" + phone);
        });


        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String num = s.toString();
                if (!TextUtils.isEmpty(num)) {
                    // Example: with sellNum 100, typing "1005" is over the limit, so the last
                    // character is dropped to give "100" and the cursor is placed at 3. That
                    // setText runs this method again with "100", which passes and updates the
                    // total.
                    if (Double.valueOf(num) > Double.valueOf(sellNum)) {
                        toastNotifyShort("不能超过求购数量");
                        etNumber.setText(num.subSequence(0, num.length() - 1));
                        etNumber.setSelection(num.length() - 1);
                        return;
                    }
                    // Total = quantity × the unit price; for example, 12 at 2.5 gives 30 before
                    // df4 formatting.
                    tvPrice.setText("" + df4.format(Double.parseDouble(num) * Double.valueOf(sell_price)));
                } else {
                    // An empty field shows a zero total with four decimals.
                    tvPrice.setText("0.0000");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mPopupWindow = PopWindowUtil.getInstance().makePopupWindow(mContext, view, WindowManager.LayoutParams.MATCH_PARENT)
                .showLocation(mContext, view, Gravity.CENTER, 0, 0, 0);
    }

    /**
     * Each sort arrow sets both sort fields, goes back to page 1, marks its icon and requests
     * again; search keeps the current sort.
     */
    @OnClick({R.id.ll_top_right, R.id.btn_displace_search, R.id.iv_time_up, R.id.iv_time_down, R.id.iv_number_up, R.id.iv_number_down, R.id.tv_displace_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_right:
                // The top-right button opens the order list page from the last answer.
                WebActivity.start(getContext(), list_url);
                break;
            case R.id.btn_displace_search:
                // The search text is kept in a field, so later pages, refreshes and sort changes
                // use the same filter.
                search = etDisplaceSearch.getText().toString();
                page = 1;
                mPresenter.getMatrix(BaseUrl.DISPLACE_URL, GetParamUtil.getDisplace(page, search,sort,sort_type));
                break;
            case R.id.iv_time_up: //升序  sort=1
                setSort(true, false, false, false);
                page = 1;
                sort = 1;
                sort_type = 2;
                mPresenter.getMatrix(BaseUrl.DISPLACE_URL, GetParamUtil.getDisplace(page, search,sort,sort_type));
                break;
            case R.id.iv_time_down:  //降序，默认  sort=1
                page = 1;
                sort = 1;
                sort_type = 1;
                setSort(false, true, false, false);
                mPresenter.getMatrix(BaseUrl.DISPLACE_URL, GetParamUtil.getDisplace(page, search,sort,sort_type));
                break;
            case R.id.iv_number_up:
                page = 1;
                sort = 2;
                sort_type = 2;
                setSort(false, false, true, false);
                mPresenter.getMatrix(BaseUrl.DISPLACE_URL, GetParamUtil.getDisplace(page, search,sort,sort_type));
                break;
            case R.id.iv_number_down:
                page = 1;
                sort = 2;
                sort_type = 1;
                setSort(false, false, false, true);
                mPresenter.getMatrix(BaseUrl.DISPLACE_URL, GetParamUtil.getDisplace(page, search,sort,sort_type));
                break;
            case R.id.tv_displace_release:
                // Before the first answer is_time is null, and the tap does nothing.
                if ("1".equals(is_time)) {
                    WebActivity.start(getContext(), buy_url);
                } else if (is_time != null) {
                    showTradePop();
                }
                break;
        }
    }


    /**
     * Each caller here passes exactly one true flag; that arrow gets its selected icon and the
     * other three get unselected ones. If several flags were true, the last matching block would
     * decide.
     */
    public void setSort(boolean timeUp, boolean timeDown, boolean numberUp, boolean numberDown) {
        if (timeUp) {
            ivTimeUp.setBackground(getResources().getDrawable(R.mipmap.ic_select_up));
            ivTimeDown.setBackground(getResources().getDrawable(R.mipmap.ic_unselect_dwon));
            ivNumberUp.setBackground(getResources().getDrawable(R.mipmap.ic_unselect_up));
            ivNumberDown.setBackground(getResources().getDrawable(R.mipmap.ic_unselect_dwon));
        }
        if (timeDown) {
            ivTimeUp.setBackground(getResources().getDrawable(R.mipmap.ic_unselect_up));
            ivTimeDown.setBackground(getResources().getDrawable(R.mipmap.ic_select_down));
            ivNumberUp.setBackground(getResources().getDrawable(R.mipmap.ic_unselect_up));
            ivNumberDown.setBackground(getResources().getDrawable(R.mipmap.ic_unselect_dwon));
        }
        if (numberUp) {
            ivTimeUp.setBackground(getResources().getDrawable(R.mipmap.ic_unselect_up));
            ivTimeDown.setBackground(getResources().getDrawable(R.mipmap.ic_unselect_dwon));
            ivNumberUp.setBackground(getResources().getDrawable(R.mipmap.ic_select_up));
            ivNumberDown.setBackground(getResources().getDrawable(R.mipmap.ic_unselect_dwon));
        }
        if (numberDown) {
            ivTimeUp.setBackground(getResources().getDrawable(R.mipmap.ic_unselect_up));
            ivTimeDown.setBackground(getResources().getDrawable(R.mipmap.ic_unselect_dwon));
            ivNumberUp.setBackground(getResources().getDrawable(R.mipmap.ic_unselect_up));
            ivNumberDown.setBackground(getResources().getDrawable(R.mipmap.ic_select_down));
        }
    }

    /**
     * Refreshes go to the lambda that initView passes to setOnRefreshListener; this fragment is
     * registered only as the load-more listener, so this body stays empty.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The next page number is set before the request, and geMatrixSuccess sees page above 1
        // and appends.
        page++;
        initData();
    }
}
