package com.altator.hunaninterface;

public final class R {

    private R() {
        // do nothing
    }
    
}
