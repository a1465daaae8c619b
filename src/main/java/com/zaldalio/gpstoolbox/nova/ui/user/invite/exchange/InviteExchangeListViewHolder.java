/*
 * Binds one exchangeable goods item into a grid cell: picture, title, integral price,
 * struck-through amount and an optional count. Taps are reported to the listener given by the
 * fragment.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite.exchange;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.InviteExchangeInfo;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class InviteExchangeListViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<InviteExchangeInfo, InviteExchangeListViewHolder>, InviteExchangeInfo> {


    /**
     * Can be null, which is why the click handler checks it before calling.
     */
    private ResultListener<InviteExchangeInfo> listener;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_integral_count)
    TextView tvIntegralCount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * The cell root, set in onInflateContentView, and used for the click listener and as Glide's
     * context.
     */
    View itemView;

    public InviteExchangeListViewHolder(BusinessBaseAdapter<InviteExchangeInfo, InviteExchangeListViewHolder> adapter, ResultListener<InviteExchangeInfo> listener) {
        super(adapter);
        this.listener = listener;
    }

    @Override
    public void onInflateContentView(View contentView) {
        this.itemView = contentView;
        ButterKnife.bind(this, contentView);
    }


    @Override
    public int onGetContentResId() {
        return R.layout.item_exchange_vip;
    }


    @Override
    public void onBindContentView(int pos, InviteExchangeInfo data) {
        // setFlags replaces all paint flags, so anti-aliasing is passed along with strike-through
        // to keep it.
        tvAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The listener is replaced on each bind so a reused cell reports its current position and
        // item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCallback(pos, data);
                }
            }
        });
        String url = data.getGoods_img();
        // relative image paths are served from the service host
        if (!TextUtils.isEmpty(url)&&!url.startsWith("http")) {
            url = "https://service.example/" + url;
        }
        Glide.with(itemView.getContext())
                .load(url)
                .error(R.drawable.ic_picture_loadfailed)
                .into(ivShow);
        tvTitle.setText(data.getGoods_title());
        tvIntegralCount.setText(String.valueOf(data.getGoods_exchange_integral()));
        tvAmount.setText(StringUtils.format(StringUtils.getString(R.string.exchange_amount), data.getGoods_exchange_vale()));
        // A count of 3 shows the formatted count text, while 0 or less hides the view with GONE so
        // it takes no space.
        if(data.getGoods_counts()>0){
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(StringUtils.format(StringUtils.getString(R.string.exchange_count),data.getGoods_counts()));
        }else{
            tvCount.setVisibility(View.GONE);
        }
    }
}
