/*
 * Meant to run on a background thread. run() blocks while up to four pool threads call the Request
 * for each item, then waits on the futures in item order, so results[i] always belongs to
 * mItems.get(i). The answers, or a single failure, are posted to the main thread through a
 * Handler. setListener must be called before run, because mRequest is used without a null check.
 */
package com.welberex.zhunong.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs one blocking request per item at the same time and waits for all of them. The answers are
 * handed to the success listener in item order on the main thread; one failed request reports
 * failure instead.
 */
public class MultiRequestRunnable implements Runnable {

    public interface Request {
        String request(int index, String item) throws Exception;
    }

    public interface OnSuccessListener {
        void onSuccess(List<String> list);
    }

    public interface OnFailureListener {
        void onFailure();
    }

    private final List<String> mItems;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Request mRequest;
    private OnSuccessListener mSuccessListener;
    private OnFailureListener mFailureListener;

    public MultiRequestRunnable(List<String> items) {
        mItems = items;
    }

    public void setListener(Request request, OnSuccessListener successListener, OnFailureListener failureListener) {
        mRequest = request;
        mSuccessListener = successListener;
        mFailureListener = failureListener;
    }

    @Override
    public void run() {
        // Pool size is the item count capped at 4 but at least 1, since a fixed pool of 0 threads
        // is not allowed; an empty list leads to onSuccess with an empty list.
        ExecutorService executor = Executors.newFixedThreadPool(Math.max(1, Math.min(mItems.size(), 4)));
        try {
            List<Future<String>> futures = new ArrayList<>();
            for (int i = 0; i < mItems.size(); i++) {
                final int index = i;
                futures.add(executor.submit(() -> mRequest.request(index, mItems.get(index))));
            }
            String[] results = new String[mItems.size()];
            for (int i = 0; i < futures.size(); i++) {
                // get() rethrows a request's exception wrapped in an ExecutionException, which
                // lands in the catch below and reports failure; answers already collected are
                // dropped.
                results[i] = futures.get(i).get();
            }
            List<String> list = new ArrayList<>(Arrays.asList(results));
            mHandler.post(() -> {
                if (mSuccessListener != null) {
                    mSuccessListener.onSuccess(list);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.post(() -> {
                if (mFailureListener != null) {
                    mFailureListener.onFailure();
                }
            });
        } finally {
            // Interrupts requests still running after a failure, and frees the pool threads in
            // every case.
            executor.shutdownNow();
        }
    }
}
