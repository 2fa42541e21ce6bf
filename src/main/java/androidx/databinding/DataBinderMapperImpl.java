package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: it hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obrinex.pdfreader.DataBinderMapperImpl());
  }
}
