/*
 * Keeps one process-wide factory, created lazily under a class lock. It hands out one cached
 * STNFCManage whatever nfcName says.
 */
package com.zalvarex.module.st.obu.nfc;

/**
 *  NFC 设备对象工厂类，该对象只能建立一个
 *
 */
public class NFCManagerFactory {

    INFCManage nfcManage;
    static  NFCManagerFactory factory;
    private NFCManagerFactory(){

    }

    public synchronized INFCManage getNFCManage(String nfcName){
        if(nfcManage == null || !(nfcManage instanceof STNFCManage)){
            nfcManage = new STNFCManage();
        }

        return nfcManage;
    }


    public static synchronized NFCManagerFactory getInstance(){
        if(factory == null){
            factory = new NFCManagerFactory();
        }
        return factory;
    }

    public boolean isConnected(){
        if(nfcManage != null){
            return nfcManage.isConnected();
        }
        return false;
    }
    /**
     * Only drops the cached manager. The IsoDep inside NFCInterface stays open, so a new manager
     * can still report connected.
     */
    public void disconnectDevice(){
        nfcManage = null;
    }


}
