/*
 * Gives uni-app modules a shared check that turns the permission names and grant results from a
 * permission callback into one yes-or-no answer for a required set.
 */
package com.zalvarex.module.unimp.unimodule;

import android.content.pm.PackageManager;

import io.dcloud.feature.uniapp.common.UniModule;

public class BaseUniModule extends UniModule {


    /**
     * True only if every permission in requiredPermissions appears in permissions with PERMISSION_GRANTED
     * at the same index of grantResults.
     */
    public boolean isPermissionsSuccess(String[] permissions, String[] requiredPermissions,int[] grantResults){
        int length= requiredPermissions.length;
        boolean[] results=new boolean[length];
        // Each returned permission is matched to its first equal required entry, and a later
        // duplicate of the same permission overwrites the earlier verdict.
        for(int i=0;i<permissions.length;i++){
            for(int j=0;j<requiredPermissions.length;j++){
                if(permissions[i].equals(requiredPermissions[j])&& grantResults[i]== PackageManager.PERMISSION_GRANTED){
                    results[j]=true;
                    break;
                }else if(permissions[i].equals(requiredPermissions[j])){
                    results[j]=false;
                    break;
                }
            }
        }
        // A required permission that never appears stays false and fails the check, while an empty
        // required array returns true.
        for(int i=0;i<length;i++){
            if(!results[i]){
                return false;
            }
        }

        return true;
    }


}
