/*
 * Holds unrelated static string and size helpers plus one-line callback adapters. The class has no
 * fields, so the static methods share no state. Each instance method hands its argument straight
 * to another class or listener, so one instance can serve as any of the callback types it
 * implements. The frame filter accepts two four-character frame ids.
 */
package androidx.activity;

import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.transition.Transition;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.mlkit_vision_text_common.zzct;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.File;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import frames.FrameDecoder;

public final class b_2 implements androidx.core.view.n_2.b_2, Transition.j_2,
    ShapeAppearanceModel.CornerSizeUnaryOperator, Transformer, FrameDecoder.FrameFilter {
  /**
   * Adds whatever CodedOutputStream.w returns for tag to the three other values; for example, if w
   * gives 1, then c(tag, 2, 3, 4) returns 10.
   */
  public static int c(int tag, int first, int second, int third) {
    return CodedOutputStream.w(tag) + first + second + third;
  }

  /**
   * Sets value on a new zzct, then attaches the property it builds to the descriptor that the
   * caller's builder produces.
   */
  public static FieldDescriptor d(int value, FieldDescriptor.Builder builder) {
    zzct property = new zzct();
    property.zza(value);
    return builder.withProperty(property.zzb()).build();
  }

  @Override
  public Object apply(Object obj) {
    // The cast throws ClassCastException for any object that is not a CrashlyticsReport.
    return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
  }

  public static String e(int i, String string) {
    // Puts the number after the text: e(3, "id") returns "id3".
    return new StringBuilder(string).append(i).toString();
  }

  public static String f(Object o, String prefix) {
    // The prefix comes first, so f(new ArrayList(), "type ") returns "type java.util.ArrayList".
    return prefix.concat(o.getClass().getName());
  }

  public static String g(String prefix, File file, String suffix) {
    return new StringBuilder(prefix).append(file).append(suffix).toString();
  }

  public static String h(String prefix, ASN1ObjectIdentifier oid) {
    return new StringBuilder(prefix).append(oid).toString();
  }

  public static String i(StringBuilder builder, int value, char c) {
    // Mutates the caller's builder: a builder holding "x=" with value 5 and ';' becomes "x=5;",
    // and that text is returned.
    builder.append(value);
    builder.append(c);
    return builder.toString();
  }

  public static String j(StringBuilder builder, String suffix, int value) {
    // The value is appended before the suffix, whatever the parameter order suggests.
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }

  public static StringBuilder k(String string, String alg, String next, StringBuilder sb, ConfigurableProvider provider) {
    sb.append(string);
    // Registers alg with the builder's whole text after string is appended, then returns a fresh
    // builder that starts with next for the following call.
    provider.addAlgorithm(alg, sb.toString());
    return new StringBuilder().append(next);
  }

  // Accepts the frame ids COMM and MLLT; with version 2 only the first three characters are compared.
  @Override
  public boolean a(int version, int c1, int c2, int c3, int c4) {
    // For example, version 2 accepts C,O,M,X, while version 3 rejects it because the fourth
    // character must be M.
    return (c1 == 'C' && c2 == 'O' && c3 == 'M' && (c4 == 'M' || version == 2))
        || (c1 == 'M' && c2 == 'L' && c3 == 'L' && (c4 == 'T' || version == 2));
  }

  @Override
  public CornerSize apply(CornerSize cornerSize) {
    return MaskableFrameLayout.a(cornerSize);
  }

  @Override
  public void b(Transition.i_2 listener, Transition transition, boolean b) {
    // The boolean argument is ignored, and every call pauses the listener.
    listener.onTransitionPause(transition);
  }
}
