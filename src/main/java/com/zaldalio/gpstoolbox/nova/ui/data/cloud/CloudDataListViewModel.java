/*
 * Holds the cloud data screen's server requests as trigger/response pairs. Each setter or action
 * method posts a request object into a private MutableLiveData, and Transformations.switchMap
 * turns it into the repository call whose Resource stream the public LiveData exposes. A new
 * request replaces the previous source, so observers see only the latest call's result. Folder
 * passwords are MD5-hashed through AuthUtils before they go into a request, and deletes read the
 * type stored in dataType to pick the endpoint. All triggers use setValue, so these methods must
 * be called on the main thread.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud;

import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestAddOrEditCloudFolder;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestCloudDataList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestCloudPhotoList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestDeleteCloudData;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestEditPointIcon;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestEncryptionCloudData;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.Utils;

import java.util.List;

public class CloudDataListViewModel extends PageViewModel<Object, Object, Object> {

    /**
     * Type code of the entry being deleted. delCloudData writes it, and the delete trigger's
     * switchMap reads it.
     */
    private int dataType;
    //region 文件夹加锁
    private final MutableLiveData<RequestEncryptionCloudData> encryptionFolderCloudData = new MutableLiveData<>();
    /**
     * Each new lock request starts a folder encryption call through the repository. switchMap runs
     * it only while this LiveData is observed.
     */
    public LiveData<Resource<Object>> encryptionFolderCloudDataLiveData = Transformations.switchMap(encryptionFolderCloudData, new Function<RequestEncryptionCloudData, LiveData<Resource<Object>>>() {
        @Override
        public LiveData<Resource<Object>> apply(RequestEncryptionCloudData request) {
            return mAppRepository.requestCloudFolderEncryption(request);
        }
    });
    //region 文件夹解密时，检查密码
    private final MutableLiveData<RequestEncryptionCloudData> checkEncryptionFolderCloudData = new MutableLiveData<>();
    /**
     * Response of the password check that runs when an encrypted folder is opened.
     */
    public LiveData<Resource<Object>> checkEncryptionFolderCloudDataLiveData = Transformations.switchMap(checkEncryptionFolderCloudData, new Function<RequestEncryptionCloudData, LiveData<Resource<Object>>>() {
        @Override
        public LiveData<Resource<Object>> apply(RequestEncryptionCloudData request) {
            return mAppRepository.checkCloudFolderEncryption(request);
        }
    });
    private final MutableLiveData<RequestCloudDataList> requestCloudDataList = new MutableLiveData<>();
    /**
     * Emits the entry list for each posted RequestCloudDataList, wrapped as TeamDataBody.
     */
    public LiveData<Resource<TeamDataBody>> requestCloudDataListResponseDataLiveData = Transformations.switchMap(requestCloudDataList, new Function<RequestCloudDataList, LiveData<Resource<TeamDataBody>>>() {
        @Override
        public LiveData<Resource<TeamDataBody>> apply(RequestCloudDataList request) {
            return mAppRepository.requestCloudDataList(request);
        }
    });

    private final MutableLiveData<RequestCloudPhotoList> requestCloudPhotoList = new MutableLiveData<>();
    /**
     * Emits the photo-bearing points for each posted RequestCloudPhotoList.
     */
    public LiveData<Resource<List<PointRespBody>>> requestCloudPhotoListResponseDataLiveData = Transformations.switchMap(requestCloudPhotoList, new Function<RequestCloudPhotoList, LiveData<Resource<List<PointRespBody>>>>() {
        @Override
        public LiveData<Resource<List<PointRespBody>>> apply(RequestCloudPhotoList request) {
            return mAppRepository.requestCloudPhotoList(request);
        }
    });

    private final MutableLiveData<RequestDeleteCloudData> delCloudData = new MutableLiveData<>();
    public LiveData<Resource<Object >> delCloudDataResponseDataLiveData = Transformations.switchMap(delCloudData, new Function<RequestDeleteCloudData, LiveData<Resource<Object>>>() {
        @Override
        public LiveData<Resource<Object>> apply(RequestDeleteCloudData request) {
            // Codes 1 to 4 choose the folder, point, line and area delete endpoints. Any other
            // code returns null, so switchMap attaches no source and no response is emitted for
            // that request.
            if(dataType==1) return mAppRepository.requestDelCloudFolder(request);
            if(dataType==2) return mAppRepository.requestDelCloudPoint(request);
            if(dataType==3) return mAppRepository.requestDelCloudLine(request);
            if(dataType==4) return mAppRepository.requestDelCloudArea(request);
            return null;
        }
    });

    private final MutableLiveData<RequestAddOrEditCloudFolder> requestCloudAddFolder = new MutableLiveData<>();
    /**
     * Response of folder creation; it shares the request type with folder editing below.
     */
    public LiveData<Resource<Object>> requestCloudAddFolderResponseDataLiveData = Transformations.switchMap(requestCloudAddFolder, new Function<RequestAddOrEditCloudFolder, LiveData<Resource<Object>>>() {
        @Override
        public LiveData<Resource<Object>> apply(RequestAddOrEditCloudFolder request) {
            return mAppRepository.requestCreateCloudFolder(request);
        }
    });
    private final MutableLiveData<RequestEditPointIcon> requestCloudEditPointIconByFolder = new MutableLiveData<>();
    /**
     * Response of the call that changes point icons by folder.
     */
    public LiveData<Resource<Object>> requestCloudEditPointIconByFolderResponseDataLiveData = Transformations.switchMap(requestCloudEditPointIconByFolder, new Function<RequestEditPointIcon, LiveData<Resource<Object>>>() {
        @Override
        public LiveData<Resource<Object>> apply(RequestEditPointIcon request) {
            return mAppRepository.requestCloudEditPointIconByFolder(request);
        }
    });

    private final MutableLiveData<RequestAddOrEditCloudFolder> requestEditCloudFolder = new MutableLiveData<>();
    /**
     * Response of folder editing, fed by setRequestEditCloudFolder.
     */
    public LiveData<Resource<Object>> requestEditCloudFolderResponseDataLiveData = Transformations.switchMap(requestEditCloudFolder, new Function<RequestAddOrEditCloudFolder, LiveData<Resource<Object>>>() {
        @Override
        public LiveData<Resource<Object>> apply(RequestAddOrEditCloudFolder request) {
            return mAppRepository.requestEditCloudFolder(request);
        }
    });

    /**
     * Page size returned to callers through getPageDataSize.
     */
    private static final int PAGE_DATA_SIZE = 20;

    public void encryptionFolderCloudData(String folder_id, String passwords, String status) {
        // An empty or null password is sent as an empty string instead of being hashed; otherwise
        // only its MD5 digest goes into the request, together with the status as given.
        encryptionFolderCloudData.setValue(new RequestEncryptionCloudData(folder_id, TextUtils.isEmpty(passwords)? "" : AuthUtils.md5(passwords), status));
    }

    public void checkEncryptionFolderCloudData(String folder_id, String passwords) {
        // Unlike encryptionFolderCloudData, there is no empty check here, so the password is
        // always hashed as passed.
        checkEncryptionFolderCloudData.setValue(new RequestEncryptionCloudData(folder_id, AuthUtils.md5(passwords)));
    }

    public void setRequestCloudDataList(RequestCloudDataList requestCloudDataList) {
        this.requestCloudDataList.setValue(requestCloudDataList);
    }

    public void setRequestCloudPhotoList(RequestCloudPhotoList requestCloudPhotoList) {
        this.requestCloudPhotoList.setValue(requestCloudPhotoList);
    }

    public void delCloudData(CloudDataEntity data) {
        // dataType must be set before setValue, because the switchMap function reads it when the
        // new request arrives. The request carries the entity uuid and the device identifier from
        // AuthUtils.getIMEI.
        dataType=data.getType();
        this.delCloudData.setValue( new RequestDeleteCloudData(data.getUuid(), AuthUtils.getIMEI(Utils.getContext())));
    }

    public void setRequestCloudAddFolder(RequestAddOrEditCloudFolder requestCloudAddFolder) {
        this.requestCloudAddFolder.setValue(requestCloudAddFolder);
    }

    public void setRequestCloudEditPointIconByFolder(RequestEditPointIcon requestCloudEditPointIconByFolder) {
        this.requestCloudEditPointIconByFolder.setValue(requestCloudEditPointIconByFolder);
    }

    public void setRequestEditCloudFolder(RequestAddOrEditCloudFolder requestEditCloudFolder) {
        this.requestEditCloudFolder.setValue(requestEditCloudFolder);
    }

    @Override
    public LiveData<Resource<Object>> onRequestDataService(Object params) {
        return null;
    }

    @Override
    protected Object onGetRequestParams() {
        return null;
    }

    public int getPageDataSize() {
        return PAGE_DATA_SIZE;
    }

}
