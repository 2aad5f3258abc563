package com.altator.artcbleapi.bleUtils;

public class GuoBiaoDataContent$Data80Content {
}
