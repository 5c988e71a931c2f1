/*
 * One class serves several unrelated interfaces, with the int kind fixed at construction choosing
 * the behaviour in the methods that switch on it. read returns a typed value for kinds 5 to 23,
 * and all other kinds go to its default case; in every case a static field's get() is called
 * before a value is read and cast. create(LocationHelper) resolves a RequiredDependency first. For
 * kind 27 it then returns a ProvidedComponent; for any other kind it registers a FirelogConfig
 * under a class lock and returns a new FlagReader(0). The key-factory create, layout, record and
 * flush ignore kind, and toString names a shape only for kind 29.
 */
package app.flags;

import app.location.LocationHelper;

import app.timer.FlagSource;

import app.events.EventSink;

import app.layout.FixedLayoutResult;
import app.layout.LayoutListener;
import app.layout.LayoutResult;

import app.components.ComponentFactory;

import app.ui.reports.ReportsShapes;

import androidx.compose.ui.unit.LayoutDirection;

import com.google.android.gms.internal.measurement.A3_2;
import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.D3;
import com.google.android.gms.internal.measurement.K2_2;
import com.google.android.gms.internal.measurement.M2_2;
import com.google.android.gms.internal.measurement.N3_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.R2_2;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.T2_2;
import com.google.android.gms.internal.measurement.U3;
import com.google.android.gms.internal.measurement.Z3_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m4_2;

import java.io.Serializable;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import app.firelog.FirelogConfig;
import app.firelog.FirelogRegistry;

import app.units.Density;

import app.dependency.RequiredDependency;

import app.provided.ProvidedComponent;

import crypto.EngineCreator;

public final class FlagReader
    implements FlagSource,
        EventSink,
        EngineCreator,
        ComponentFactory,
        LayoutListener {
  /**
   * Consulted only by read, create(LocationHelper) and toString; the other methods behave the same
   * for every kind.
   */
  public final int kind;

  public FlagReader(int kind) {
    this.kind = kind;
  }

  @Override
  public Object read() {
	// The int cases narrow a Long by dropping its high 32 bits, so a stored 4294967297 comes back
	// as 1. A value of the wrong type fails its cast with ClassCastException. A null value passes
	// the Boolean, Long and String casts and is returned, but in the int cases unboxing it throws
	// NullPointerException.
	switch (this.kind) {
		case 5 -> {
			Z3_2.c.get();
		    Object obj = b4_2.c.a();
		    return (Boolean) obj;
		  }
		case 6 -> {
			K2_2.c.get();
		    return (int) ((Long) M2_2.O.a()).longValue();
		  }
		case 7 -> {
			B3_2.c.get();
		    Object obj = D3.a.a();
		    return (Boolean) obj;
		  }
		case 8 -> {
			K2_2.c.get();
		    return (int) ((Long) M2_2.S.a()).longValue();
		  }
		case 9 -> {
			A3_2.c.get();
		    Object obj = C3_2.a.a();
		    return (Boolean) obj;
		  }
		case 10 -> {
			K2_2.c.get();
		    return (int) ((Long) M2_2.W.a()).longValue();
		  }
		case 11 -> {
			K2_2.c.get();
		    Object obj = M2_2.b.a();
		    return (Long) obj;
		  }
		case 12 -> {
			K2_2.c.get();
		    Object obj = M2_2.u.a();
		    return (Long) obj;
		  }
		case 13 -> {
			K2_2.c.get();
		    Object obj = M2_2.w.a();
		    return (Long) obj;
		  }
		case 14 -> {
			K2_2.c.get();
		    Object obj = M2_2.B.a();
		    return (Long) obj;
		  }
		case 15 -> {
			R2_2.c.get();
		    Object obj = T2_2.a.a();
		    return (Boolean) obj;
		  }
		case 16 -> {
			K2_2.c.get();
		    return (int) ((Long) M2_2.d.a()).longValue();
		  }
		case 17 -> {
			K2_2.c.get();
		    Object obj = M2_2.I.a();
		    return (String) obj;
		  }
		case 18 -> {
			K2_2.c.get();
		    Object obj = M2_2.c0.a();
		    return (String) obj;
		  }
		case 19 -> {
			K2_2.c.get();
		    Object obj = M2_2.x.a();
		    return (Boolean) obj;
		  }
		case 20 -> {
			S3_2.c.get();
		    Object obj = U3.a.a();
		    return (Boolean) obj;
		  }
		case 21 -> {
			j3_2.c.get();
		    Object obj = l3_2.b.a();
		    return (Boolean) obj;
		  }
		case 22 -> {
			k4_2.c.get();
		    Object obj = m4_2.d.a();
		    return (Boolean) obj;
		  }
		case 23 -> {
			N3_2.c.get();
		    Object obj = P3_2.a.a();
		    return (Boolean) obj;
		  }
		// Kinds below 5 or above 23 end up here, including the kind 0 reader that
		// create(LocationHelper) returns.
		default -> {
			Z3_2.c.get();
		    Object obj = b4_2.h.a();
		    return (Boolean) obj;
		  }
	}
  }

  @Override
  public void record(int i, Serializable serializable) {
  }

  @Override
  public Object create(String str, Provider provider) throws NoSuchAlgorithmException {
    // The null branch matters because KeyFactory.getInstance with a null Provider throws
    // IllegalArgumentException. With no provider, the highest-priority installed one is used. With
    // a provider, only that provider is asked, and NoSuchAlgorithmException follows if it lacks
    // the algorithm.
    return provider == null ? KeyFactory.getInstance(str) : KeyFactory.getInstance(str, provider);
  }

  @Override
  public Object create(LocationHelper c) {
	switch (this.kind) {
		case 27 -> {
			RequiredDependency dependency = (RequiredDependency) c.get(RequiredDependency.class);
		    return new ProvidedComponent(0);
		  }
		default -> {
			RequiredDependency dependency = (RequiredDependency) c.get(RequiredDependency.class);
		    // The lock on FirelogRegistry.class serialises this check and registration with any
		    // other code that locks the same class object.
		    synchronized (FirelogRegistry.class) {
		      // Required-property check of the firelog settings; both flags are set here.
		      byte b2 = (byte) 2;
		      // 2 | 1 gives 3, binary 11: bit 1 is read as enableFirelog and bit 2 as
		      // firelogEventType. Had b3 been 2, only " enableFirelog" would be appended, giving
		      // "Missing required properties: enableFirelog".
		      byte b3 = (byte) (b2 | ((byte) 1));
		      if (b3 != 3) {
		        StringBuilder sb = new StringBuilder();
		        if ((b3 & 1) == 0) {
		          sb.append(" enableFirelog");
		        }
		        if ((b3 & 2) == 0) {
		          sb.append(" firelogEventType");
		        }
		        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
		      }
		      FirelogRegistry.register(new FirelogConfig());
		    }
		    // The returned reader has kind 0, so its read goes to the default case.
		    return new FlagReader(0);
		  }
	}
  }

  @Override
public LayoutResult layout(long j, LayoutDirection layoutDirection, Density density) {
    // Direction and density are ignored; ReportsShapes.create receives 0L and the incoming long j,
    // and the result is wrapped as a fixed layout.
    return new FixedLayoutResult(ReportsShapes.create(0L, j));
  }

  @Override
  public void flush() {
  }

  @Override
public String toString() {
	switch (this.kind) {
		case 29 -> {
			return "RectangleShape";
		  }
		// For every kind but 29 this is Object.toString, the class name plus a hash code.
		default -> { return super.toString(); }
	}
  }
}
