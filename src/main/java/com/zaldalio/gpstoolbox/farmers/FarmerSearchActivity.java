/*
 * Lets the user search farmer clients either in the local database or through the server-backed
 * fragment and returns the chosen ids to the caller. onCreate reads the mode extra, initView wires
 * the listeners and adds the server fragment, and initData loads every visible local client on an
 * io thread into the adapter. The isLocal flag routes search, select-all, cancel and confirm to
 * either the adapter or the fragment. Tab changes flip the flag, and selection mode forces the
 * server side. Confirming finishes with RESULT_OK and an integer list under "ids".
 */
package com.zaldalio.gpstoolbox.farmers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.farmers.adapter.FarmerSearchAdapter;
import com.zaldalio.gpstoolbox.farmers.db.FarmerClient;
import com.zaldalio.gpstoolbox.farmers.db.FarmerDatabase;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.utils.KeyboardUtils;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FarmerSearchActivity extends BaseActivity {

    @BindView(R.id.etKey)
    EditText etKey;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.layButtom)
    LinearLayout layButtom;

    @BindView(R.id.txtSelSize)
    TextView txtSelSize;
    @BindView(R.id.btnSelAll)
    Button btnSelAll;

    @BindView(R.id.btnDone)
    ImageView btnDone;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.layTopAction)
    LinearLayout layTopAction;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.rb_local)
    RadioButton rbLocal;
    @BindView(R.id.rb_server)
    RadioButton rbServer;
    @BindView(R.id.rlayoutTop)
    LinearLayout rlayoutTop;
    @BindView(R.id.fl_fragment)
    FrameLayout flFragment;

    private FarmerSearchAdapter adapter;
    private FarmerServerDataFragment serverDataFragment;
    /**
     * Every action below checks this flag to choose between the local adapter and
     * serverDataFragment, so it must match the visible tab.
     */
    private boolean isLocal=true;
    private  int type;//0点收藏列表 1选择点

    private FragmentTransaction fragmentTransaction;

    /**
     * The caller gets the selection back in onActivityResult under requestCode, as an integer
     * ArrayList extra named "ids".
     */
    public static void start(Activity activity,int requestCode,int type){
        Intent intent=new Intent();
        intent.setClass(activity,FarmerSearchActivity.class);
        intent.putExtra("CLIENT_MODEL",type);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bank_search);
        ButterKnife.bind(this);
        // If the extra is missing, the mode defaults to 0, the normal list rather than selection.
        type=getIntent().getIntExtra("CLIENT_MODEL",0);
        initView();
        initData();
    }
    private void initView(){
        // The fragment is added whatever the current tab; tab switches only show or hide
        // fl_fragment, so its results and selection survive switching back and forth.
        serverDataFragment=FarmerServerDataFragment.newInstance();
        serverDataFragment.setOnSelectChangeListener(new FarmerServerDataFragment.OnSelectChangeListener() {
            @Override
            public void change(int size) {
                // Any non-zero selection shows both action bars, and zero hides them, with the
                // count mirrored in txtSelSize.
                if(size>0){
                    layTopAction.setVisibility(View.VISIBLE);
                    layButtom.setVisibility(View.VISIBLE);
                }else {
                    layTopAction.setVisibility(View.GONE);
                    layButtom.setVisibility(View.GONE);
                }
                txtSelSize.setText(String.valueOf(size));
            }
        });
        // Mode 1 puts the fragment in single-choice mode.
        serverDataFragment.setIsRadio(type==1);
        fragmentTransaction=getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_fragment,serverDataFragment);
        // Unlike commit, this does not throw if the activity state is already saved; the addition
        // may simply be lost.
        fragmentTransaction.commitAllowingStateLoss();

        adapter=new FarmerSearchAdapter();
        rvData.setItemAnimator(new DefaultItemAnimator());
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setHasFixedSize(true);
        rvData.setAdapter(adapter);
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning true consumes only the search action; other IME actions fall through
                // to default handling.
                if(i==EditorInfo.IME_ACTION_SEARCH){
                    //按下搜索键后的动作
                    KeyboardUtils.hideKeyboard(etKey);
                    if(isLocal){
                        search();
                    }else {
                        //查询
                        serverDataFragment.search(etKey.getText().toString());
                        serverDataFragment.onRefresh();
                    }
                    return true;
                }
                return false;
            }
        });

        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit updates the fragment's keyword, even on the local tab, but no list
                // refreshes until the search key or icon is used; the local list is never filtered
                // while typing.
                serverDataFragment.search(editable.toString());
            }
        });

        adapter.setOnItemClick(new OnItemViewClick() {
            @Override
            public void onClick(int tag, int position) {
                // Tag 0 opens the detail screen for the row, passing the point id narrowed to int
                // as "id"; any other tag is a selection change, which refreshes the bars and the
                // count.
                if(tag==0){
                    FarmerClient data=adapter.getDatas().get(position);
                    Intent intent=new Intent(getContext(),FarmerClientInfoActivity.class);
                    intent.putExtra("id",(int)data.getPointId());
                    startActivity(intent);
                }else {
                    if(adapter.isSelect()){
                        layTopAction.setVisibility(View.VISIBLE);
                        layButtom.setVisibility(View.VISIBLE);
                    }else {
                        layTopAction.setVisibility(View.GONE);
                        layButtom.setVisibility(View.GONE);
                    }
                    txtSelSize.setText( String.valueOf(adapter.getSelectIds().size()));
                }
            }

            @Override
            public void onChildClick(int tag, Object obj) {

            }
        });

        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching tabs hides the action bars but leaves the selection in both sources
                // untouched.
                layTopAction.setVisibility(View.GONE);
                layButtom.setVisibility(View.GONE);
                if(i==R.id.rb_local){
                    isLocal=true;
                    flFragment.setVisibility(View.GONE);
                }else {
                    isLocal=false;
                    flFragment.setVisibility(View.VISIBLE);
                }
            }
        });

        // Selection mode works only against the server source, so the tab switch is hidden and the
        // fragment is shown from the start.
        if(type==1){//选择点
            isLocal=false;
            flFragment.setVisibility(View.VISIBLE);
            rgTab.setVisibility(View.GONE);
        }

    }



    private void initData(){
        // observeOn(io) placed before doOnNext moves the database reads off the main thread; the
        // second observeOn returns to the main thread for the adapter update.
        Observable.just(new Entity()).observeOn(Schedulers.io()).doOnNext(new Consumer<Entity>() {
            @Override
            public void accept(Entity entity) throws Exception {
                // Only points of type 1 are considered, and a point with no matching client row is
                // skipped.
                List<TPoint> pointList= FarmerDatabase.getInstance(getContext()).pointDao().selectAllVisible();
                FarmerClient data;
                for(TPoint point:pointList){
                    if(point.getType()==1){
                        data=  FarmerDatabase.getInstance(getContext()).clientDao().selectByPointId(point.getId());
                        if(data!=null){
                            // A client counts as uploaded unless it changed locally after the last
                            // server sync; for example, local time 100 and server time 90 gives
                            // setUpload(false).
                            if(point.getLocalTime()>point.getServerTime()){
                                data.setUpload(false);
                            }else {
                                data.setUpload(true);
                            }
                            entity.addClient(data);
                        }
                    }
                }

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Entity>() {
            @Override
            public void accept(Entity entity) throws Exception {
                adapter.setData(entity.getClientList());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // If loading fails, the adapter keeps its previous data.
                throwable.printStackTrace();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        });
    }

    private void search(){
        String key=etKey.getText().toString();
        // An empty key reloads the full visible list instead of running the like-queries.
        if(TextUtils.isEmpty(key)){
            initData();
        }else {
            Observable.just(new Entity()).subscribeOn(Schedulers.io()).doOnNext(new Consumer<Entity>() {
                @Override
                public void accept(Entity entity) throws Exception {
                    List<FarmerClient> data= FarmerDatabase.getInstance(getContext()).clientDao().queryByNameLike(key);
                    List<FarmerClient> address= FarmerDatabase.getInstance(getContext()).clientDao().queryByAddressLike(key);
                    List<FarmerClient> cardids= FarmerDatabase.getInstance(getContext()).clientDao().queryByCardIdLike(key);
                    // The three result lists are appended without removing duplicates, so a client
                    // matching both name and address appears twice.
                    if(data!=null&&data.size()>0){
                        entity.addAll(data);
                    }
                    if(address!=null&&address.size()>0){
                        entity.addAll(address);
                    }
                    if(cardids!=null&&cardids.size()>0){
                        entity.addAll(cardids);
                    }
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Entity>() {
                @Override
                public void accept(Entity entity) throws Exception {
                    // The hint appears only when all three queries returned nothing.
                    if(entity.getClientList().size()==0){
                        tvHint.setVisibility(View.VISIBLE);
                    }else {
                        tvHint.setVisibility(View.GONE);
                    }
                    adapter.setData(entity.getClientList());
                }
            }, new Consumer<Throwable>() {
                // Errors here are swallowed, leaving the previous list and hint as they were.
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            }, new Action() {
                @Override
                public void run() throws Exception {

                }
            });
        }
    }

    @OnClick({R.id.btn_back, R.id.iv_search, R.id.btnDone, R.id.btnCancel, R.id.btnSelAll,R.id.btn_look})
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_look:
                // The helper's stored server selection is cleared before the new ids are
                // collected.
                FarmerServerDataSelectHelper.getInstance().clearServerData();//选中的点
                Intent intent=new Intent();
                if(isLocal){
                    Set<Integer> ids=adapter.getSelectIds();
                    // The Set is copied into an ArrayList because Intent stores integer lists only
                    // as ArrayList<Integer>.
                    intent.putIntegerArrayListExtra("ids",new ArrayList<>(ids));
                }else {
                    //获取选中的数据
                    ArrayList<Integer> ids=serverDataFragment.selectData();
                    Log.i("xxx","--sel-->"+ids.size());
                    intent.putIntegerArrayListExtra("ids",ids);
                }
                // RESULT_OK is returned even when nothing is selected, giving an empty "ids" list.
                setResult(RESULT_OK,intent);
               finish();
                break;
            case R.id.iv_search:
                //搜索
                KeyboardUtils.hideKeyboard(etKey);
                if(isLocal){
                    search();
                }else {
                    //查询
                    serverDataFragment.search(etKey.getText().toString());
                    serverDataFragment.onRefresh();
                }
                break;
            // Done and cancel both clear the selection on the active source and hide both bars.
            case R.id.btnDone:
            case R.id.btnCancel:
               if(isLocal){
                   adapter.unSelectAll();
               }else {
                   serverDataFragment.selectAllOrNo(false);
               }
                layTopAction.setVisibility(View.GONE);
                layButtom.setVisibility(View.GONE);
                break;
            case R.id.btnSelAll:
                // The bars are not touched here; their visibility stays as set by the earlier
                // selection callback.
                if(isLocal){
                    adapter.selectAll();
                }else {
                   serverDataFragment.selectAllOrNo(true);
                }
                break;
        }
    }

    /**
     * A mutable accumulator carried through each Rx chain. A new one is created for every load or
     * search, so concurrent runs never share a list.
     */
    private class Entity{
        List<FarmerClient> clientList=new ArrayList<>();

        public void  addClient(FarmerClient client){
            clientList.add(client);
        }

        public void addAll(List<FarmerClient> list){
            clientList.addAll(list);
        }

        public  List<FarmerClient> getClientList(){
            return clientList;
        }
    }
}
