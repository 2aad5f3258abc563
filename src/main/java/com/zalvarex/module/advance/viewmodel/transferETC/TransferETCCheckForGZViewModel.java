/*
 * Extends the transfer check view model with one more LiveData, holding the uploaded front image
 * of a letter of attorney.
 */
package com.zalvarex.module.advance.viewmodel.transferETC;

import androidx.lifecycle.MutableLiveData;

import com.zalvarex.common.bean.UploadFileInfo;

public class TransferETCCheckForGZViewModel extends TransferETCCheckViewModel {
    public MutableLiveData<UploadFileInfo> imgLetterOfAttorneyFront = new MutableLiveData<>();
}
