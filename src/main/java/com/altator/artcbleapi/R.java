package com.altator.artcbleapi;

/**
 * 
 * Android工程默认的类
 * 
 */
public final class R
{
    private R()
    {
    }
    
}
