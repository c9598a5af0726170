/*
 * Base class for data managers. It keeps a set of listeners and a map from in-flight requests to
 * the requests callers made, and each of the two is guarded by its own read-write lock. Subclasses
 * register a pair when they send work and remove it when the reply comes. They then call
 * notifyRequestFinish or notifyRequestError to pass the result to every registered listener.
 * Listener callbacks run on whichever thread calls the notify method.
 */
package jp.co.calsazo.tver.basis.data;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;

public abstract class DataManager {

    private static final String TAG = DataManager.class.getSimpleName();

    protected Context applicationContext;

    /**
     * Adding and removing take the write lock, and the notify loops take the read lock. So several
     * notifications may run at once, but never while a listener is being added or removed.
     */
    protected ReentrantReadWriteLock dataManagerListenersLock = new ReentrantReadWriteLock();
    protected Set<DataManagerListener> dataManagerListeners;

    protected ReentrantReadWriteLock processingRequestsPairsLock = new ReentrantReadWriteLock();
    /**
     * Maps the request actually sent to the request the caller made. Lookups use the key's equals
     * and hashCode.
     */
    protected Map<DataRequest, DataRequest> processingRequestsPairs;

    protected DataManager() {

        dataManagerListenersLock = new ReentrantReadWriteLock();
        dataManagerListeners = new HashSet<DataManagerListener>();

        processingRequestsPairsLock = new ReentrantReadWriteLock();
        processingRequestsPairs = new HashMap<DataRequest, DataRequest>();
    }

    public boolean addDataManagerListener(DataManagerListener dataManagerListener) {

        dataManagerListenersLock.writeLock().lock();

        try {
            // Returns false when an equal listener is already present. A null listener can be
            // stored, and the notify loops skip it.
            return dataManagerListeners.add(dataManagerListener);
        } finally {
            dataManagerListenersLock.writeLock().unlock();
        }
    }

    public boolean removeDataManagerListener(DataManagerListener dataManagerListener) {

        dataManagerListenersLock.writeLock().lock();

        try {
            return dataManagerListeners.remove(dataManagerListener);
        } finally {
            dataManagerListenersLock.writeLock().unlock();
        }
    }

    protected DataRequest addRequestPair(DataRequest input, DataRequest output) {

        processingRequestsPairsLock.writeLock().lock();

        try {
            // Returns the value previously paired with input, or null. Adding the same key again
            // replaces its pair.
            return processingRequestsPairs.put(input, output);
        } finally {
            processingRequestsPairsLock.writeLock().unlock();
        }
    }

    protected DataRequest removeDataRequestPair(DataRequest input) {

        processingRequestsPairsLock.writeLock().lock();

        try {
            // Null means no pair was open for input, which callers treat as a reply to drop.
            return processingRequestsPairs.remove(input);
        } finally {
            processingRequestsPairsLock.writeLock().unlock();
        }
    }

    protected void clearDataRequestPair() {

        processingRequestsPairsLock.writeLock().lock();

        try {
            processingRequestsPairs.clear();
        } finally {
            processingRequestsPairsLock.writeLock().unlock();
        }
    }

    public abstract void cancelRequests();

    protected void notifyRequestFinish(DataRequest input, DataResponse output) {

        dataManagerListenersLock.readLock().lock();

        try {
            // The read lock is held across the callbacks. A listener that adds or removes
            // listeners from inside its callback would block, because this thread cannot take the
            // write lock while it holds the read lock.
            for (DataManagerListener dataManagerListener : dataManagerListeners) {

                if (dataManagerListener != null) {
                    dataManagerListener.onRequestFinish(input, output);
                }
            }
        } finally {
            dataManagerListenersLock.readLock().unlock();
        }
    }

    protected void notifyRequestError(DataRequest input) {

        dataManagerListenersLock.readLock().lock();

        try {

            for (DataManagerListener dataManagerListener : dataManagerListeners) {

                if (dataManagerListener != null) {
                    dataManagerListener.onRequestError(input);
                }
            }
        } finally {

            dataManagerListenersLock.readLock().unlock();
        }
    }
}
