/*
 * Shows the check records of one client in a paged list. When a record is tapped, it copies that
 * record into the local databases before opening the detail page for the local copy. The client id
 * and name come from the launching intent: the id drives the view model's requests, and the name
 * is stored with each cached record. Caching saves a hidden map point first, links the new check
 * row to it, and hands the check row id to CommonActivity.
 */
package com.zaldalio.gpstoolbox.farmers.check;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.bankpower.beans.BankCheckInfo;
import com.zaldalio.gpstoolbox.db_new.BankDatabase;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.farmers.db.FarmerCheck;
import com.zaldalio.gpstoolbox.farmers.db.FarmerDatabase;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListPageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.List;

public class FarmerCheckListFragment extends ListPageFragment<Object, BankCheckInfo, Integer, FarmerCheckListViewHolder> {

    private FarmerCheckListViewModel mViewModel;

    private String name;

    @Override
    protected ListViewModel<BankCheckInfo, Integer> getListViewModel() {
        // mViewModel is null until onDependencyInject has run, so the list base relies on that
        // call coming before it asks for the view model.
        return mViewModel;
    }

    @Override
    protected BusinessBaseAdapter<BankCheckInfo, FarmerCheckListViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<BankCheckInfo, FarmerCheckListViewHolder>() {
            @Override
            public FarmerCheckListViewHolder onCreateContentViewHolder() {
                // itemClick is a field set up when the fragment is built, so it already exists
                // when this holder factory runs.
                return new FarmerCheckListViewHolder(this,itemClick);
            }
        };
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bank_check_list;
    }

    @Override
    public void onDependencyInject() {
        mViewModel = new ViewModelProvider(this).get(FarmerCheckListViewModel.class);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // A missing client id arrives as 0 and is still passed on, since the view model ignores
        // only a null Integer.
        int id = getLifecycleActivity().getIntent().getIntExtra("SELECTED_CLIENT_ID", 0);
        name = getLifecycleActivity().getIntent().getStringExtra("CLIENT_NAME");
        getListViewModel().initData(id);
    }

    private ResultListener<BankCheckInfo> itemClick = new ResultListener<BankCheckInfo>() {
        @Override
        public void onCallback(int position, BankCheckInfo entity) {
            long id = cacheData(entity);
            // The id passed is the local check row id returned by cacheData, not the cloud id of
            // the record.
            CommonActivity.startPageByBankCheck(getContext(), id, 2);
        }
    };


    /**
     * 缓存信贷数据
     * */
    private long cacheData(BankCheckInfo entity) {
        TPoint tPoint = new TPoint();
        tPoint.setType(2);
        tPoint.setMarkerStyle(11);
        tPoint.setVisible(false);
        // The point is saved first because its generated id is the link stored in the check row.
        long pointId = BankDatabase.getInstance(getContext()).save(tPoint);

        FarmerCheck check = new FarmerCheck();
        check.setType(1);
        check.setPointId(pointId);
        check.setCloudId(entity.getId());
        check.setClientId(entity.getPoint_id());
        check.setCredit(entity.getLoan_amount());
        check.setBalance(entity.getLoan_balance());
        check.setDetail(entity.getBorrower_situation());
        check.setGuaranteeDetail(entity.getGuarantor_situation());
        check.setInterest(entity.getAccumulated_interest());
        check.setMortgage(entity.getGuaranty());
        check.setMortgageMan(entity.getMortgagor());
        check.setOverdue(entity.getOverdue_loan());
        check.setPurpose(entity.getLoan_purpose());
        check.setTerm(entity.getDeadline());
        check.setName(name);

        List<String> imgs = entity.getImgs();
        if (imgs != null && imgs.size() > 0){
            String str = null;
            for (String img : imgs){
                if (!img.startsWith("http://"))
                    img = "http://" + "images.example/" + img;
                if (TextUtils.isEmpty(str))
                    str = img;
                else {
                    str = str + ";" + img;
                }
            }
            check.setImgs(str);
        }
        FarmerDatabase database = FarmerDatabase.getInstance(getContext());
        return database.save(check);
    }

}
