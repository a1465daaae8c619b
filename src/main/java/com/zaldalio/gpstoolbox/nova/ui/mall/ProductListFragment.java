/*
 * Shows the mall's products as a two-column grid under an image banner, built on PageFragment with
 * ProductViewModel as its paging ViewModel. onDependencyInject creates the ViewModel and
 * getViewModel hands that same instance to PageFragment, so it is null until injection has run.
 * onInitView first runs PageFragment's own setup, then wires the grid and its adapter, then the
 * banner. Each grid cell is a ProductListViewHolder, and tapping a banner image whose entry is
 * marked as a route opens WebViewActivity.
 */
package com.zaldalio.gpstoolbox.nova.ui.mall;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;
import com.zaldalio.gpstoolbox.newest.adapters.GridSpacingItemDecoration;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.mall.RequestProductList;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.apparatus.ApparatusInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.mall.ProductInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment extends PageFragment<RequestProductList, ProductInfo, Object> {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Entries the banner adapter is built from in initBanner; each BannerEntity supplies an image
     * URL, a display name and route data.
     */
    private List<ApparatusInfo.BannerEntity> mList = new ArrayList<>();
    private BusinessBaseAdapter<ProductInfo, ProductListViewHolder> mAdapter;
    private ProductViewModel viewModel;


    @Override
    protected PageViewModel<RequestProductList, ProductInfo, Object> getViewModel() {
        return viewModel;
    }

    /**
     * ViewModelProvider scoped to this fragment returns the same ProductViewModel for it on later
     * calls and across configuration changes, not a new one each time.
     */
    @Override
    public void onDependencyInject() {
        viewModel = new ViewModelProvider(this).get(ProductViewModel.class);
    }

    @Override
    public void onInitView() {
        super.onInitView();

        initRecycleView();
        initBanner();
    }

    private void initBanner() {
        banner.setVisibility(View.VISIBLE);
        // Glide loads each entry's URL into the holder's image view and shows
        // ic_picture_loadfailed if the load fails; the click listener is set on every bind so it
        // acts on the entry currently shown.
        BannerImageAdapter bannerImageAdapter = new BannerImageAdapter<ApparatusInfo.BannerEntity>(mList) {
            @Override
            public void onBindView(BannerImageHolder holder, ApparatusInfo.BannerEntity data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.getUrl())
                        .error(R.drawable.ic_picture_loadfailed)
                        .into(holder.imageView);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Entries whose isRoute() is false do nothing when tapped.
                        if(data.isRoute()){
                            Intent intent = new Intent(getContext(),WebViewActivity.class);
                            intent.putExtra("TITLE",data.getName());
                            // The user ID is appended straight onto the route URL with no
                            // separator, so a route URL ending in "uid=" and user ID 42 give
                            // "...uid=42"; the stored URL must already end where the ID belongs.
                            intent.putExtra("URL",data.getIs_route_url()+ UserManager.getInstance(getContext()).getUserId());
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        banner.setAdapter(bannerImageAdapter);
        banner.start();
    }

    private void initRecycleView() {
        recyclerView.setHasFixedSize(true);
        // Two spans per row; spanCount below repeats this 2 for the decoration, so changing the
        // column count means changing both values.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        int spanCount = 2;
        // The 5 dp gap is converted to pixels for the current screen through DensityUtil, so
        // spacing looks the same across densities.
        int spacing = DensityUtil.dip2px(getContext(), 5);
        boolean includeEdge = false;
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(spanCount, spacing, includeEdge);
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter is kept in mAdapter as well as attached, giving the fragment a handle to the
        // list it shows.
        mAdapter = getAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onShowErrorView(String msg) {

    }

    @Override
    protected void onShowSuccessView(Resource<ProductInfo> resp) {

    }

    /**
     * Builds an anonymous BusinessBaseAdapter whose onCreateContentViewHolder makes a
     * ProductListViewHolder for each created cell, passing this adapter and a listener that
     * receives the tapped position and ProductInfo.
     */
    private BusinessBaseAdapter<ProductInfo, ProductListViewHolder> getAdapter() {
        return new BusinessBaseAdapter<ProductInfo, ProductListViewHolder>() {
            @Override
            public ProductListViewHolder onCreateContentViewHolder() {
                return new ProductListViewHolder(this, new ResultListener<ProductInfo>() {
                    @Override
                    public void onCallback(int position, ProductInfo data) {

                    }
                });
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_list;
    }
}
