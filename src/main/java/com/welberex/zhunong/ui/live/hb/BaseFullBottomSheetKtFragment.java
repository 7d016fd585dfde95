/*
 * Shows a video's comments in a bottom sheet and lets the user send, reply to, like, copy and
 * delete them, while the host does all network work through OnCommentClickListener. Paging keeps
 * two counters, the page asked for and the last page applied, so each result lands on the right
 * page. A count change (+1 for send, -1 for delete) is held as pending and applied only when the
 * host reports commentSuccess. Likes and successful sends reload from page 1. The listener must be
 * set before the view is created, or the first page is never requested.
 */
package com.welberex.zhunong.ui.live.hb;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.hblive.BottomSheetKtAdapter;
import com.welberex.zhunong.bean.hb.video.CommentBean;
import com.welberex.zhunong.utils.ClipboardUtils;
import com.welberex.zhunong.utils.ToastUtils;

import java.util.List;

/**
 * 短视频评论弹层：列表、回复、点赞、复制/删除。网络请求交给宿主（OnCommentClickListener），宿主用
 * setCommentData / commentDataFail / commentSuccess / commentFail / commentLikeSuccess 回报结果。
 */
public class BaseFullBottomSheetKtFragment extends BottomSheetDialogFragment implements OnCommentClick {

    private static final String KEY_VIDEO_ID = "key_video_id";
    private static final String KEY_COMMENT_COUNT = "key_comment_count";
    private static final int PAGE_SIZE = 10;

    private OnCommentClickListener onCommentClickListener;
    private BottomSheetKtAdapter mAdapter;
    private TextView mTvTitle;
    private EditText mEtComment;
    private String mVideoId;
    private int mCommentCount;
    /**
     * The count change waiting for the host's answer: 1 after send, -1 after delete, 0 otherwise.
     */
    private int mPendingCountChange;
    /**
     * The last page applied to the list; mRequestedPage is the page of the request in flight and
     * becomes mPage only when its data arrives.
     */
    private int mPage = 1;
    private int mRequestedPage = 1;
    private String mReplyId = "";

    public static BaseFullBottomSheetKtFragment newInstance(String videoId, String commentCount) {
        BaseFullBottomSheetKtFragment fragment = new BaseFullBottomSheetKtFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_VIDEO_ID, videoId);
        bundle.putString(KEY_COMMENT_COUNT, commentCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    public OnCommentClickListener getOnCommentClickListener() {
        return onCommentClickListener;
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        onCommentClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_sheet_comment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVideoId = getArguments().getString(KEY_VIDEO_ID);
        try {
            // A missing or non-numeric count falls back to 0; a null string also makes parseInt
            // throw NumberFormatException.
            mCommentCount = Integer.parseInt(getArguments().getString(KEY_COMMENT_COUNT));
        } catch (NumberFormatException e) {
            mCommentCount = 0;
        }
        mTvTitle = view.findViewById(R.id.tv_title);
        mEtComment = view.findViewById(R.id.et_comment);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_send).setOnClickListener(v -> onSendClick());
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BottomSheetKtAdapter(this);
        mAdapter.setOnLoadMoreListener(() -> {
            if (onCommentClickListener != null) {
                // Example: with page 2 shown, load-more asks for page 3, and mPage stays 2 until
                // setCommentData applies the answer.
                mRequestedPage = mPage + 1;
                onCommentClickListener.getCommentData(mVideoId, mRequestedPage);
            }
        }, rv);
        rv.setAdapter(mAdapter);
        showCount();
        loadFirstPage();
    }

    private void loadFirstPage() {
        mRequestedPage = 1;
        if (onCommentClickListener != null) {
            onCommentClickListener.getCommentData(mVideoId, 1);
        }
    }

    private void showCount() {
        mTvTitle.setText(mCommentCount + "条评论");
    }

    private void onSendClick() {
        String content = mEtComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入评论内容");
            return;
        }
        if (onCommentClickListener != null) {
            mPendingCountChange = 1;
            onCommentClickListener.addComment(mVideoId, mReplyId, content);
        }
    }

    public void setCommentData(CommentBean.DataBean data) {
        // Results that arrive before the view exists are dropped.
        if (mAdapter == null) {
            return;
        }
        List<CommentBean.DataBean.ListBean> list = data.getList();
        mPage = mRequestedPage;
        if (mPage == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
            mAdapter.loadMoreComplete();
        }
        // A short page ends paging: if page 3 returns 4 of 10 items, they are appended and the
        // adapter stops asking for more.
        if (list.size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd();
        }
    }

    public void commentDataFail() {
        // Only a load-more that is still running is marked as failed; a failed first page leaves
        // the list as it was.
        if (mAdapter != null && mRequestedPage > 1 && mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    public void commentSuccess(String msg) {
        ToastUtils.showShortToast(msg);
        // Example: 12 comments and a pending -1 from a delete give 11, which is shown as "11条评论"
        // and passed to the host as "11".
        mCommentCount += mPendingCountChange;
        mPendingCountChange = 0;
        showCount();
        if (onCommentClickListener != null) {
            onCommentClickListener.setCommentCount(String.valueOf(mCommentCount));
        }
        mEtComment.setText("");
        mEtComment.setHint("说点什么...");
        // Clearing the reply target, together with the hint above, ends the reply mode that
        // onReplyComment started.
        mReplyId = "";
        loadFirstPage();
    }

    public void commentFail(String msg) {
        mPendingCountChange = 0;
        ToastUtils.showShortToast(msg);
    }

    public void commentLikeSuccess() {
        loadFirstPage();
    }

    @Override
    public void addCommentLike(int position, String id) {
        if (onCommentClickListener != null) {
            // The host performs the like and answers with commentLikeSuccess, which reloads page 1
            // to show the new state.
            onCommentClickListener.addLikeCommentShortVideo(2, id, 4);
        }
    }

    @Override
    public void onCopyDelete(String id, String content) {
        new AlertDialog.Builder(requireContext())
                .setItems(new String[]{"复制", "删除"}, (dialog, which) -> {
                    // Item 0 copies and item 1 deletes; a delete marks -1 as pending, so a later
                    // commentSuccess lowers the count.
                    if (which == 0) {
                        ClipboardUtils.copyToClipboard(requireContext(), content);
                        ToastUtils.showShortToast("已复制");
                    } else if (onCommentClickListener != null) {
                        mPendingCountChange = -1;
                        onCommentClickListener.deleteComment(id);
                    }
                })
                .show();
    }

    @Override
    public void onReplyComment(String id) {
        // The id stays set until a successful send or another reply, and addComment passes it as
        // the reply target.
        mReplyId = id;
        mEtComment.setHint("回复评论");
        mEtComment.requestFocus();
    }
}
