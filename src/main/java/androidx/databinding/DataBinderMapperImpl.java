/*
 * Registers the generated binding mappers of the app and of its library and feature modules with
 * MergedDataBinderMapper, so a single mapper can answer lookups for any of them. The constructor
 * adds all ten mappers in a fixed order.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Lists com.zalvarex.app's mapper and every module's mapper as each comes into the build.
    addMapper(new com.zalvarex.app.DataBinderMapperImpl());
    addMapper(new com.base.library.DataBinderMapperImpl());
    addMapper(new com.zalvarex.common.DataBinderMapperImpl());
    addMapper(new com.zalvarex.module.butout.DataBinderMapperImpl());
    addMapper(new com.zalvarex.module.st.DataBinderMapperImpl());
    addMapper(new com.zalvarex.module.service.DataBinderMapperImpl());
    addMapper(new com.zalvarex.module.advance.DataBinderMapperImpl());
    addMapper(new com.zalvarex.bankcard.DataBinderMapperImpl());
    addMapper(new com.zalvarex.carlife.DataBinderMapperImpl());
    addMapper(new com.zalvarex.ads.DataBinderMapperImpl());
  }
}
