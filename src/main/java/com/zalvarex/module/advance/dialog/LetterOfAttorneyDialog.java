/*
 * Shows a dialog that grows into view with a fade and scale animation. It offers an acknowledge
 * button, which closes the dialog, and a sample button. The sample button requests storage
 * permissions and downloads a fixed PDF into the public Downloads directory, with the loading
 * dialog showing progress. On success the file is handed to the media scanner and a notice names
 * the folder it was saved in. Every dismiss goes through close, which plays the reverse animation
 * once, guarded by isClose, before the fragment is removed.
 */
package com.zalvarex.module.advance.dialog;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.base.library.dialog.BaseDialogFragment;
import com.base.library.manage.DownloadManager;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.MyRxPermissions;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.databinding.AdvDialogLetterOfAttorneyBinding;

import java.io.File;
import java.net.URLEncoder;

public class LetterOfAttorneyDialog extends BaseDialogFragment {

    /**
     * Assigned in onCreateView, so initView, initListener and close must only run after inflation.
     */
    AdvDialogLetterOfAttorneyBinding binding;

    /**
     * Set when the exit animation starts and never reset, so this instance can only close once.
     */
    boolean isClose;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without a parent; the root becomes the dialog's content. The binding must exist
        // before initView and initListener touch its views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.adv_dialog_letter_of_attorney, null, false);
        initView();
        initListener();
        return binding.getRoot();
    }

    public void initView() {
        // The background fades from 0 to 1 while the content layout scales from 0 to full size on
        // both axes, all three animators playing together for 250 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(binding.viewBackground, "alpha", 0f, 1f))
                .with(ObjectAnimator.ofFloat(binding.viewLayout, "scaleX", 0, 1f))
                .with(ObjectAnimator.ofFloat(binding.viewLayout, "scaleY", 0, 1f));
        animatorSet.setDuration(250);
        animatorSet.start();
    }

    public void close() {
        // Repeated taps or back presses during the exit animation return here, so only one exit
        // animation and one removal run.
        if (isClose) {
            return;
        }
        isClose = true;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(binding.viewBackground, "alpha", 1f, 0f))
                .with(ObjectAnimator.ofFloat(binding.viewLayout, "scaleX", 1f, 0))
                .with(ObjectAnimator.ofFloat(binding.viewLayout, "scaleY", 1f, 0));
        animatorSet.setDuration(250);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the fragment directly; going through dismiss here would re-enter close,
                // which returns at once because isClose is already true.
                dismissAllowingStateLoss();
            }
        });
        animatorSet.start();
    }

    @Override
    public void dismiss() {
        // Routes every dismiss, including the acknowledge button, through the exit animation.
        close();
    }

    public void initListener() {
        binding.btnKnow.setOnClickListener(v -> dismiss());
        binding.btnSample.setOnClickListener(v -> {
            MyRxPermissions myRxPermissions = new MyRxPermissions(getActivity());
            myRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        // Nothing happens when the permissions are refused.
                        if (granted) {
                            boolean result = DownloadManager.showFilePermissionsDialog(getActivity());
                            // A true result from showFilePermissionsDialog stops the flow before
                            // any download starts.
                            if (result) {
                                return;
                            }
                            download("https://downloads.example/app/%E4%B8%AA%E4%BA%BA%E5%A7%94%E6%89%98%E6%8E%88%E6%9D%83%E4%B9%A6.pdf");
                        }
                    });
        });
    }


    public void download(String url) {
        if (TextUtils.isEmpty(url)) { // 先检查, 下载链接是否为空
            showToast("下载失败");
            return;
        }
        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // The suffix of the encoded URL becomes the file extension, which is pdf for this URL. The
        // same value is passed on to downloadSuccess.
        String type = mime.getFileExtensionFromUrl(URLEncoder.encode(url));
        String downloadPath = downloadDir.getAbsolutePath();
        // The name is fixed, so every download targets the same file in the Downloads directory.
        String fileName = "/车辆委托书." + type;
        // The loading dialog stays up for the whole download; progress callbacks rewrite its text,
        // and both success and failure hide it.
        showLoadingDialog("正在下载");
        DownloadManager downloadManager = new DownloadManager();
        downloadManager.download(url, downloadPath, fileName, new DownloadManager.OnDownloadListener() {
            /**
             * 下载成功的回调
             */
            @Override
            public void onDownloadSuccess(String path) {
                hideDialog();
                downloadSuccess(path, type);
            }

            /**
             * 下载进度的回调
             */
            @Override
            public void onDownloading(int progress) {
                // Called repeatedly, for example with 42, which shows the loading text with 42% in
                // it.
                showLoadingDialog("已经下载" + progress + "%");
            }

            /**
             * 下载异常信息的回调
             */
            @Override
            public void onDownloadFailed() {
                hideDialog();
                showToast("下载失败");
            }
        });
    }


    public void downloadSuccess(String path, String type) {
        Uri uri = Uri.fromFile(new File(path));
        // The scan broadcast asks the system media scanner to index the new file so other apps can
        // list it.
        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        // Names the parent folder of the saved file, which is the Downloads directory path.
        String message = "下载车辆委托书书完成,已保存到\"" + new File(path).getParent() + "\"目录下";
        // No negative button text is given and the click listener is empty, so the notice only
        // informs.
        DialogBaseManager.showTitleYesNoDialog(getActivity(), "提示", message, "我已知晓", null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

}
