/*
 * Pages through a list by turning page-index requests into Resource streams. actionRefreshList and
 * actionLoadMore post an index to requestDataMutableLiveData, and responseListDataLiveData
 * switches to the subclass's onRequestDataService for that page. Each successful response is
 * relabelled as a first-page result, an empty first page or an appended page, and hasMoreData is
 * updated before the relabelled resource is emitted. A null or short load-more page ends paging by
 * moving the index to a sentinel. After that, load-more emits a no-more resource without making a
 * request.
 */
package com.zaldalio.gpstoolbox.nova.ui.common.list;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.network.vo.Status;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.XLog;

import java.util.List;

public abstract class ListViewModel<ResponseType, ParamType> extends PageViewModel<Object, ResponseType, ParamType> {

    /**
     * Sentinel that is posted once a short page has arrived; it skips the service call in the
     * request stream.
     */
    private static final int NO_MORE_PAGE_INDEX = -1;
    private static final int DEFAULT_PAGE_INDEX = 1;
    private static final int PAGE_DATA_SIZE = 20;
    protected int mCurrentPageIndex = getDefaultPageIndex();

    private final MutableLiveData<Integer> requestDataMutableLiveData = new MutableLiveData<>();

    /**
     * switchMap drops the previous page's stream when a new index is posted, so only the latest
     * request reaches the observer.
     */
    public final LiveData<Resource<List<ResponseType>>> responseListDataLiveData =
            Transformations.switchMap(requestDataMutableLiveData, new Function<Integer, LiveData<Resource<List<ResponseType>>>>() {
                @Override
                public LiveData<Resource<List<ResponseType>>> apply(final Integer pageIndex) {
                    // Example: page 2 returned 12 of 20 rows, so mCurrentPageIndex is -1. The next
                    // actionLoadMore posts -1, and a no-load-more resource is emitted without
                    // calling the service.
                    if (pageIndex == NO_MORE_PAGE_INDEX) {
                        return new MutableLiveData<Resource<List<ResponseType>>>(Resource.<List<ResponseType>>noLoadMore());
                    }
                    return handelResponse(pageIndex);
                }
            });

    private LiveData<Resource<List<ResponseType>>> handelResponse(final Integer pageIndex) {

        return Transformations.switchMap(onRequestDataService(pageIndex, getPageDataSize()), new Function<Resource<List<ResponseType>>, LiveData<Resource<List<ResponseType>>>>() {
            @Override
            public LiveData<Resource<List<ResponseType>>> apply(Resource<List<ResponseType>> resp) {

                List<ResponseType> data = resp.getData();

                // Non-success resources, such as errors, skip all relabelling and reach the
                // observer as they are.
                if (resp.getStatus() == Status.SUCCESS) {
                    if (pageIndex == getDefaultPageIndex()) {
                        if (data == null || data.size() == 0) {
                            XLog.d(TAG, "handelResponse Refresh pageIndex = " + String.valueOf(pageIndex) + " data == null || data.size() == 0 " + data);
                            setMoreDataStatus(false);
                            return new MutableLiveData<Resource<List<ResponseType>>>(Resource.<List<ResponseType>>successRefreshNoData(getMessageByNoData()));
                        } else {
                            XLog.d(TAG, "handelResponse Refresh pageIndex = " + String.valueOf(pageIndex) + " dataSize = " + data.size());
                            // With a page size of 20, a first page of 20 rows turns load-more on
                            // and a first page of 19 rows turns it off.
                            if (data.size() < getPageDataSize()) {
                                setMoreDataStatus(false);
                            } else {
                                setMoreDataStatus(true);
                            }
                        }

                        return new MutableLiveData<Resource<List<ResponseType>>>(Resource.<List<ResponseType>>successRefresh(data));
                    } else {
                        // If paging has already ended when this response arrives, the response
                        // falls through and is emitted unchanged with its plain SUCCESS status.
                        if (mCurrentPageIndex == NO_MORE_PAGE_INDEX) {
                            //do nothing ...
                        } else {
                            // A null or short page ends paging. The index becomes the sentinel so
                            // later load-more calls stop incrementing, and the page's rows are
                            // still emitted for appending.
                            if (data == null || data.size() < getPageDataSize()) {
                                XLog.d(TAG, "handelResponse LoadMore pageIndex = " + String.valueOf(pageIndex) + " data = " + data);
                                mCurrentPageIndex = NO_MORE_PAGE_INDEX;
                                setMoreDataStatus(false);
                            } else {
                                XLog.d(TAG, "handelResponse LoadMore pageIndex = " + String.valueOf(pageIndex) + " dataSize = " + data.size());
                                setMoreDataStatus(true);
                            }
                            return new MutableLiveData<Resource<List<ResponseType>>>(Resource.<List<ResponseType>>successLoadMore(data));
                        }
                    }
                }

                return new MutableLiveData<Resource<List<ResponseType>>>(resp);
            }
        });
    }

    /**
     * Overridable text for the empty-first-page resource, which the fragment shows in its abnormal
     * view.
     */
    public String getMessageByNoData() {
        return StringUtils.getString(R.string.no_data);
    }

    /**
     * The single-item request path of PageViewModel is unused here; list requests go through the
     * paged overload instead.
     */
    @Override
    protected Object onGetRequestParams() {
        return null;
    }

    /**
     * Subclasses fetch one page here. pageIndex starts at getDefaultPageIndex, and pageSize is
     * getPageDataSize.
     */
    protected abstract LiveData<Resource<List<ResponseType>>> onRequestDataService(int pageIndex, int pageSize);

    @Override
    public LiveData<Resource<ResponseType>> onRequestDataService(Object input) {
        return null;
    }

    /**
     * Resets to page one and clears hasMoreData before posting, so load-more stays off until the
     * first page's size is known.
     */
    public void actionRefreshList() {
        mCurrentPageIndex = getDefaultPageIndex();
        setMoreDataStatus(false);
        requestDataMutableLiveData.setValue(mCurrentPageIndex);
    }


    /**
     * Once the sentinel is reached the index stays at -1, so repeated calls keep posting -1.
     * Starting from page 1, the first call posts 2.
     */
    public void actionLoadMore() {
        if (mCurrentPageIndex != NO_MORE_PAGE_INDEX) {
            ++mCurrentPageIndex;
        }
        requestDataMutableLiveData.setValue(mCurrentPageIndex);
    }

    /**
     * Written only while handling a response or on refresh. The fragment reads it right after each
     * emission.
     */
    private boolean hasMoreData = false;

    private void setMoreDataStatus(boolean status) {
        XLog.d(TAG, "setMoreDataStatus " + status);
        hasMoreData = status;
    }


    public boolean hasMoreData() {
        return hasMoreData;
    }

    /**
     * Overridable. handelResponse compares pageIndex against this value to decide whether a
     * response is a first page.
     */
    public int getDefaultPageIndex() {
        return DEFAULT_PAGE_INDEX;
    }

    /**
     * Also the threshold that ends paging: a page with fewer rows than this is treated as the last
     * one.
     */
    public int getPageDataSize() {
        return PAGE_DATA_SIZE;
    }
}
