/*
 * Fills six vertical lists on a static page comparing membership tiers, each from its own
 * string-array resource. Every list gets its own adapter from getAdapter and its rows as
 * InterestsItemInfo objects. Two of the lists tint selected rows with an orange text colour. The
 * page loads nothing over the network, so the data, error and observe hooks are empty and no view
 * model is returned. All six lists are filled once, in onInitView, which needs the annotated view
 * fields to be bound already.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.svip.explain;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class VipInterestsExplainFragment extends PageFragment<Object, Object, Object> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.rv_fun_vip)
    RecyclerView rvFunVip;
    @BindView(R.id.rv_fun_svip)
    RecyclerView rvFunSvip;
    @BindView(R.id.rv_fun_gvip)
    RecyclerView rvFunGvip;
    @BindView(R.id.rv_trait_vip)
    RecyclerView rvTraitVip;
    @BindView(R.id.rv_trait_svip)
    RecyclerView rvTraitSvip;
    @BindView(R.id.rv_trait_gvip)
    RecyclerView rvTraitGvip;

    /**
     * Builds a new adapter on each call, so no two lists share one; its rows are created as
     * VipInterestsExplainViewHolder instances tied to that adapter.
     */
    private BusinessBaseAdapter<InterestsItemInfo, VipInterestsExplainViewHolder> getAdapter(){
        return new BusinessBaseAdapter<InterestsItemInfo, VipInterestsExplainViewHolder>(){
            @Override
            public VipInterestsExplainViewHolder onCreateContentViewHolder() {
                return new VipInterestsExplainViewHolder(this);
            }
        };
    }

    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        return null;
    }

    @Override
    protected void onShowErrorView(String errorMsg) {

    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

    }

    @Override
    public void onDependencyInject() {

    }

    /**
     * The six init steps touch separate RecyclerViews and separate adapters, so none depends on
     * another having run first.
     */
    @Override
    public void onInitView() {
        super.onInitView();
        initFunVipRecyclerView();
        initFunSvipRecyclerView();
        initFunGvipRecyclerView();
        initTraitVipRecyclerView();
        initTraitSvipRecyclerView();
        initTraitGvipRecyclerView();
    }

    private void initFunVipRecyclerView(){
        // The list's own size does not follow its contents, which lets RecyclerView skip resizing
        // itself when the adapter data changes.
        rvFunVip.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvFunVip.setLayoutManager(layoutManager);
        BusinessBaseAdapter<InterestsItemInfo, VipInterestsExplainViewHolder> adapter = getAdapter();
        rvFunVip.setAdapter(adapter);
        // One row per array entry, all left at the default colour, so they render in the view
        // holder's dark default text.
        String[] fun_vip = getResources().getStringArray(R.array.explain_fun_vip);
        List<InterestsItemInfo> data = new ArrayList<>();
        for (String s:fun_vip){
            data.add(new InterestsItemInfo(s));
        }
        // The whole list goes to the adapter at once; the resource array alone sets how many rows
        // appear, and an empty array gives an empty list.
        adapter.setListData(data);
    }

    /**
     * Same setup as the basic tier list, except that rows are tinted by their position.
     */
    private void initFunSvipRecyclerView(){
        rvFunSvip.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvFunSvip.setLayoutManager(layoutManager);
        BusinessBaseAdapter<InterestsItemInfo, VipInterestsExplainViewHolder> adapter = getAdapter();
        rvFunSvip.setAdapter(adapter);
        String[] fun_vip = getResources().getStringArray(R.array.explain_fun_svip);
        List<InterestsItemInfo> data = new ArrayList<>();
        int color_b = getResources().getColor(R.color.text_orange_b);
        for (int i=0;i<fun_vip.length;i++){
            // Index 2 and every index from 6 on use the orange colour, and the rest keep white,
            // the default. For an 8-entry array, rows 2, 6 and 7 are orange and rows 0, 1, 3, 4
            // and 5 are not. With 6 or fewer entries only row 2 is orange, and with fewer than 3
            // entries none is.
            if (i == 2 || i > 5){
                data.add(new InterestsItemInfo(fun_vip[i], color_b));
            }else {
                data.add(new InterestsItemInfo(fun_vip[i]));
            }
        }
        adapter.setListData(data);
    }

    /**
     * The same position rule as the SVIP list, applied to the GVIP feature array; it is repeated
     * here rather than shared, so changing one list's highlighting leaves the other as it was.
     */
    private void initFunGvipRecyclerView(){
        rvFunGvip.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvFunGvip.setLayoutManager(layoutManager);
        BusinessBaseAdapter<InterestsItemInfo, VipInterestsExplainViewHolder> adapter = getAdapter();
        rvFunGvip.setAdapter(adapter);
        String[] fun_vip = getResources().getStringArray(R.array.explain_fun_gvip);
        List<InterestsItemInfo> data = new ArrayList<>();
        int color_b = getResources().getColor(R.color.text_orange_b);
        for (int i=0;i<fun_vip.length;i++){
            if (i == 2 || i > 5){
                data.add(new InterestsItemInfo(fun_vip[i], color_b));
            }else {
                data.add(new InterestsItemInfo(fun_vip[i]));
            }
        }
        adapter.setListData(data);
    }

    /**
     * Trait lists use plain rows with no highlighting, like the basic feature list.
     */
    private void initTraitVipRecyclerView(){
        rvTraitVip.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvTraitVip.setLayoutManager(layoutManager);
        BusinessBaseAdapter<InterestsItemInfo, VipInterestsExplainViewHolder> adapter = getAdapter();
        rvTraitVip.setAdapter(adapter);
        String[] trait_vip = getResources().getStringArray(R.array.explain_trait_vip);
        List<InterestsItemInfo> data = new ArrayList<>();
        for (String s:trait_vip){
            data.add(new InterestsItemInfo(s));
        }
        adapter.setListData(data);
    }

    /**
     * Plain rows from the SVIP trait array.
     */
    private void initTraitSvipRecyclerView(){
        rvTraitSvip.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvTraitSvip.setLayoutManager(layoutManager);
        BusinessBaseAdapter<InterestsItemInfo, VipInterestsExplainViewHolder> adapter = getAdapter();
        rvTraitSvip.setAdapter(adapter);
        String[] trait_vip = getResources().getStringArray(R.array.explain_trait_svip);
        List<InterestsItemInfo> data = new ArrayList<>();
        for (String s:trait_vip){
            data.add(new InterestsItemInfo(s));
        }
        adapter.setListData(data);
    }

    /**
     * Plain rows from the GVIP trait array.
     */
    private void initTraitGvipRecyclerView(){
        rvTraitGvip.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvTraitGvip.setLayoutManager(layoutManager);
        BusinessBaseAdapter<InterestsItemInfo, VipInterestsExplainViewHolder> adapter = getAdapter();
        rvTraitGvip.setAdapter(adapter);
        String[] trait_vip = getResources().getStringArray(R.array.explain_trait_gvip);
        List<InterestsItemInfo> data = new ArrayList<>();
        for (String s:trait_vip){
            data.add(new InterestsItemInfo(s));
        }
        adapter.setListData(data);
    }

    @Override
    public void onInitData() {

    }

    @Override
    public void onObserve() {

    }

    @Override
    public int getLayoutId() {
        // This layout must hold title_view and the six rv_ ids, which the binding class looks up
        // as required views.
        return R.layout.fragment_interests_explain;
    }


}
