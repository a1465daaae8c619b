/*
 * Presents a product detail page with an image banner, price, title, description, shipment and
 * bottom price bar, plus a vertical RecyclerView whose rows each show one image URL string through
 * ProductDetailViewHolder. initBanner fills the Banner from mList, loads each entry's url with
 * Glide, and opens WebViewActivity when an entry with isRoute set is tapped. initRecycleView
 * attaches the BusinessBaseAdapter built by getAdapter. The type parameters tie the page to
 * RequestProductDetail requests and ProductDetailInfo responses.
 */
package com.zaldalio.gpstoolbox.nova.ui.mall.detail;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.mall.RequestProductDetail;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.apparatus.ApparatusInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.mall.ProductDetailInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.widget.TitleView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class ProductDetailFragment extends PageFragment<RequestProductDetail, ProductDetailInfo, Object> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_shipment)
    TextView tvShipment;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;

    /**
     * Holds image URL strings; each becomes one row drawn by ProductDetailViewHolder.
     */
    private BusinessBaseAdapter<String, ProductDetailViewHolder> mAdapter;
    /**
     * Source list handed to the banner adapter in initBanner.
     */
    private List<ApparatusInfo.BannerEntity> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_detail;
    }

    @Override
    protected void onShowSuccessView(Resource<ProductDetailInfo> resp) {

    }

    @Override
    protected void onShowErrorView(String msg) {

    }

    @Override
    public void onDependencyInject() {

    }

    @Override
    protected PageViewModel<RequestProductDetail, ProductDetailInfo, Object> getViewModel() {
        return null;
    }

    private void initBanner() {
        // The banner is made visible, given its adapter, and only then started.
        banner.setVisibility(View.VISIBLE);
        banner.setAdapter(new BannerImageAdapter<ApparatusInfo.BannerEntity>(mList) {
            @Override
            public void onBindView(BannerImageHolder holder, final ApparatusInfo.BannerEntity data, int position, int size) {
                // Glide.with(view) ties the load to that view's lifecycle; a failed load shows
                // ic_picture_loadfailed instead.
                Glide.with(holder.itemView)
                        .load(data.getUrl())
                        .error(R.drawable.ic_picture_loadfailed)
                        .into(holder.imageView);
                // The listener captures this page's data (hence final), so each banner page opens
                // its own target.
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Entries whose isRoute is false get no tap action.
                        if (data.isRoute()) {
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            intent.putExtra("TITLE", data.getName());
                            // The user id is appended directly to getIs_route_url with no
                            // separator; for example, a base ending in "uid=" and user id 42 gives
                            // "...uid=42".
                            intent.putExtra("URL", data.getIs_route_url() + UserManager.getInstance(getContext()).getUserId());
                            startActivity(intent);
                        }
                    }
                });
            }
        });
        // Playback begins only after the adapter is attached.
        banner.start();
    }

    private void initRecycleView() {
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout on item updates.
        recyclerView.setHasFixedSize(true);
        // Vertical and not reversed, so rows run top to bottom in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Kept in mAdapter so that later data goes to the same adapter the list shows.
        mAdapter = getAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    private BusinessBaseAdapter<String, ProductDetailViewHolder> getAdapter() {
        return new BusinessBaseAdapter<String, ProductDetailViewHolder>() {
            @Override
            public ProductDetailViewHolder onCreateContentViewHolder() {
                // Each holder is given its owning adapter, as the ContentBaseViewHolder
                // constructor requires.
                return new ProductDetailViewHolder(this);
            }
        };
    }

}
