/*
 * Posts runnables to a Handler while tracking each one in a doubly linked list, guarded by one
 * lock that all nodes share. post places a new node just before the head sentinel and sends that
 * node's WeakRunnable to the handler. When the wrapper runs, it unlinks its node and then calls
 * the runnable. The handler is created when the field is set, so a PostQueue must be built on a
 * thread that has a Looper.
 */
package com.zalvafen.airport.inspect.util;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Handler post 队列
 *
 * 用于管理handler.post
 *
 */
public class PostQueue {
    private Lock lock = new ReentrantLock();

    @VisibleForTesting
    final QueueNode head = new QueueNode(lock, null);
    private final Handler.Callback callback = null;

    private final CallbackHandler handler = new CallbackHandler();

    private WeakRunnable wrapRunnable(@NonNull final Runnable runnable) {
        if (runnable == null) {
            throw new NullPointerException("Runnable can't be null");
        }
        final QueueNode node = new QueueNode(lock, runnable);
        // The list holds the node, and through it the runnable, strongly until it runs; the
        // handler only sees the wrapper's weak references.
        head.insertBefore(node);
        return node.wrapper;
    }

    public final boolean post(@NonNull Runnable runnable) {
        return handler.post(wrapRunnable(runnable));
    }

    static class QueueNode {
        @Nullable
        QueueNode prev;
        @Nullable
        QueueNode next;
        @NonNull
        final Runnable runnable;
        @NonNull
        Lock lock;
        @NonNull
        final WeakRunnable wrapper;

        public QueueNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            wrapper = new WeakRunnable(new WeakReference<>(runnable), new WeakReference<>(this));
        }

        public WeakRunnable remove() {
            lock.lock();
            try {
                // The null checks let the ends of the chain pass; on a second call both links are
                // already null, so nothing changes.
                if (next != null) {
                    next.prev = prev;
                }
                if (prev != null) {
                    prev.next = next;
                }
                next = null;
                prev = null;
            } finally {
                lock.unlock();
            }
            return wrapper;
        }

        /**
         * Inserts the given node before itself.
         */
        public void insertBefore(@NonNull QueueNode node) {
            lock.lock();
            try {
                // Example: with head alone, inserting A sets head.prev to A and A.next to head.
                // Inserting B then sets A.next to B, B.prev to A, head.prev to B and B.next to
                // head, giving A, B, head.
                if (prev != null) {
                    prev.next = node;
                }
                node.prev = prev;
                prev = node;
                node.next = this;
            } finally {
                lock.unlock();
            }
        }
    }

    static class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<QueueNode> nodeRef;

        WeakRunnable(WeakReference<Runnable> runnableRef, WeakReference<QueueNode> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            final Runnable runnable = runnableRef.get();
            final QueueNode node = nodeRef.get();
            // The node is unlinked before the runnable runs, so an exception thrown by the
            // runnable still leaves the list without it.
            if (node != null) {
                node.remove();
            }
            // If the runnable has already been collected, the wrapper does nothing.
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    private static class CallbackHandler extends Handler {
        private final WeakReference<Handler.Callback> callbackRef;

        CallbackHandler() {
            callbackRef = null;
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            if (callbackRef == null) {
                return;
            }
            final Handler.Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }
            callback.handleMessage(message);
        }
    }
}
