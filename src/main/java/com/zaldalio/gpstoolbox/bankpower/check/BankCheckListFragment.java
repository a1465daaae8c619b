/*
 * Shows the paged list of loan check records for one client and, when a row is tapped, copies that
 * record into the local database before opening it. onDependencyInject creates the view model.
 * onInitData reads the client id and name from the activity's intent and starts loading. The
 * adapter builds view holders that report taps to itemClick. The tap handler saves a hidden TPoint
 * and a BankCheck linked to it, then passes the new check's row id to CommonActivity.
 */
package com.zaldalio.gpstoolbox.bankpower.check;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.bankpower.beans.BankCheckInfo;
import com.zaldalio.gpstoolbox.db_new.BankCheck;
import com.zaldalio.gpstoolbox.db_new.BankDatabase;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListPageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.List;

/**
 * 贷后检查表--所选客户的检查表列表
 * BankCheckListFragment
 *
 * @see ListPageFragment
 **/
public class BankCheckListFragment extends ListPageFragment<Object, BankCheckInfo, Integer,
        BankCheckListViewHolder> {

    private BankCheckListViewModel mViewModel;
    @Override
    protected ListViewModel<BankCheckInfo, Integer> getListViewModel() {
        // Returns null until onDependencyInject has assigned mViewModel.
        return mViewModel;
    }

    @Override
    protected BusinessBaseAdapter<BankCheckInfo, BankCheckListViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<BankCheckInfo,BankCheckListViewHolder> (){
            @Override
            public BankCheckListViewHolder onCreateContentViewHolder() {
                return new BankCheckListViewHolder(this, itemClick);
            }
        };
    }

    @Override
    public void onDependencyInject() {
        mViewModel = new ViewModelProvider(this).get(BankCheckListViewModel.class);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // A missing SELECTED_CLIENT_ID extra yields 0, which is still passed on to initData,
        // because an int boxed here can never be the null that the view model drops.
        int id = getLifecycleActivity().getIntent().getIntExtra("SELECTED_CLIENT_ID", 0);
        // The name is read once here and later copied into every check cached from this list.
        name = getLifecycleActivity().getIntent().getStringExtra("CLIENT_NAME");
        getListViewModel().initData(id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bank_check_list;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    /**
     * Saves the point first because its returned id is what links the check to it through
     * setPointId. Returns the id that save gives for the BankCheck. Nothing here looks for an
     * earlier copy, so each tap writes another point and check.
     */
    private long cacheData(BankCheckInfo data){
        TPoint tPoint = new TPoint();
        tPoint.setType(2);
        tPoint.setMarkerStyle(11);
        tPoint.setVisible(false);
        long pointId = BankDatabase.getInstance(getContext()).save(tPoint);

        BankCheck mCheck = new BankCheck();
        mCheck.setType(1);
        mCheck.setPointId(pointId);
        mCheck.setCloudId(data.getId());
        // The cached check's client id comes from the record's point_id field.
        mCheck.setClientId(data.getPoint_id());
        mCheck.setCredit(data.getLoan_amount());
        mCheck.setBalance(data.getLoan_balance());
        mCheck.setDetail(data.getBorrower_situation());
        mCheck.setGuaranteeDetail(data.getGuarantor_situation());
        mCheck.setInterest(data.getAccumulated_interest());
        mCheck.setMortgage(data.getGuaranty());
        mCheck.setMortgageMan(data.getMortgagor());
        mCheck.setOverdue(data.getOverdue_loan());
        mCheck.setPurpose(data.getLoan_purpose());
        mCheck.setTerm(data.getDeadline());
        mCheck.setName(name);

        // 图片地址以 ";" 拼接，相对路径补全为完整地址
        List<String> imgs = data.getImgs();
        // With a null or empty list, setImgs is never called, so the check keeps whatever image
        // value BankCheck starts with.
        if (imgs != null && imgs.size() > 0){
            String imgUrl = null;
            for (String img : imgs){
                if (!img.startsWith("http://")){
                    img = "http://images.example/" + img;
                }
                if (TextUtils.isEmpty(imgUrl)){
                    imgUrl = img;
                }else {
                    imgUrl = imgUrl + ";" + img;
                }
            }
            mCheck.setImgs(imgUrl);
        }

        return BankDatabase.getInstance(getContext()).save(mCheck);
    }

    /**
     * Handed to every view holder; caches the tapped record, then opens it by the new local id
     * with the mode value 2.
     */
    private ResultListener<BankCheckInfo> itemClick = new ResultListener<BankCheckInfo>() {
        @Override
        public void onCallback(int position, BankCheckInfo data) {
            long id = cacheData(data);
            CommonActivity.startPageByBankCheck(getContext(), id, 2);
        }
    };

    private String name;
}
