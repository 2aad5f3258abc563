package com.zalvarex.module.unimp.unimodule;

import android.content.pm.PackageManager;

import io.dcloud.feature.uniapp.common.UniModule;

public class BaseUniModule extends UniModule {


    /**
     * True only if every permission in permissions1 appears in permissions with PERMISSION_GRANTED
     * at the same index of grantResults.
     */
    public boolean isPermissionsSuccess(String[] permissions, String[] permissions1,int[] grantResults){
        int length= permissions1.length;
        // Entries default to false, so a permission absent from the response counts as denied.
        boolean[] results=new boolean[length];
        for(int i=0;i<permissions.length;i++){
            for(int j=0;j<permissions1.length;j++){
                if(permissions[i].equals(permissions1[j])&& grantResults[i]== PackageManager.PERMISSION_GRANTED){
                    results[j]=true;
                    break;
                }else if(permissions[i].equals(permissions1[j])){
                    results[j]=false;
                    break;
                }
            }
        }
        for(int i=0;i<length;i++){
            if(!results[i]){
                return false;
            }
        }

        return true;
    }


}
