/*
 * Tests small library pieces under Robolectric. They cover a Binder stub that answers transaction
 * codes by calling a mapper's getters, and an ad service connection that turns a connection
 * failure into an exception in its result holder. They also cover a sample writer that shifts
 * timestamps and emits a new format when the reader offset changes, and signal providers that
 * share one store.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidLibraryPiecesTest {
    /**
     * Returns fixed values from its getters. handleClick keeps the wrapper it receives so a test
     * can see which binder came through a transaction.
     */
    static final class Mapper extends UnifiedNativeAdMapperStub implements NativeAdMapperDelegate {
        IObjectWrapper clicked;

        public String getHeadline() { return "Headline"; }
        public List getImages() { return null; }
        public String getBody() { return null; }
        public IInterface getIcon() { return null; }
        public String getCallToAction() { return null; }
        public String getAdvertiser() { return null; }
        public double getStarRating() { return 4.5; }
        public String getStore() { return null; }
        public String getPrice() { return null; }
        public IInterface getVideoController() { return null; }
        public IInterface getAdChoicesContent() { return null; }
        public IInterface getMediaView() { return null; }
        public IInterface getNativeAdView() { return null; }
        public Bundle getExtras() { return null; }
        public boolean getOverrideImpressionRecording() { return true; }
        public boolean getOverrideClickHandling() { return false; }
        public void recordImpression() { }
        public void handleClick(IObjectWrapper view) { clicked = view; }
        public void trackViews(IObjectWrapper a, IObjectWrapper b, IObjectWrapper c) { }
        public void untrackView(IObjectWrapper view) { }
        public float getMediaContentAspectRatio() { return 0; }
        public float getCurrentTime() { return 0; }
        public float getDuration() { return 0; }
    }

    /**
     * Writes the interface token and one binder argument, and requires transact to report the code
     * as handled. readException consumes the reply's exception header, so the caller reads the
     * result value next.
     */
    private static Parcel call(Mapper m, int code, IBinder arg) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(m.getInterfaceDescriptor());
        data.writeStrongBinder(arg);
        assertTrue(m.transact(code, data, reply, 0));
        reply.readException();
        return reply;
    }

    @Test
    public void mapperStubAnswersTransactionCodes() throws Exception {
        Mapper m = new Mapper();
        // Code 2 returns the headline and code 8 the star rating. Code 17 returns 1 for a true
        // boolean, and code 12 writes a null binder.
        assertEquals("Headline", call(m, 2, null).readString());
        assertEquals(4.5, call(m, 8, null).readDouble(), 0);
        assertEquals(1, call(m, 17, null).readInt());
        assertNull(call(m, 12, null).readStrongBinder());
        Mapper view = new Mapper();
        // Code 20 passes the binder to handleClick, whose wrapper must unwrap to the very same
        // object.
        call(m, 20, view);
        assertSame(view, m.clicked.asBinder());
        // An unknown code returns false instead of throwing.
        assertFalse(m.onTransact(99, Parcel.obtain(), Parcel.obtain()));
    }

    @Test
    public void connectionFailureCompletesResultHolder() {
        AdServiceConnection c = new AdServiceConnection() {
            @Override
            public void onConnected(Bundle hint) { }
        };
        // The failure code 8 appears in the message of the exception stored in the result holder.
        c.onConnectionFailed(new ConnectionResult(8));
        assertEquals("Remote ad service connection failed, cause: 8.", c.resultHolder.exception.getMessage());
    }

    @Test
    public void sampleWriterWritesTimedSamplesAndNewFormatOnOffsetChange() {
        SampleWriter w = new SampleWriter("audio/x");
        TrackOutputWriter out = new TrackOutputWriter();
        InputReader reader = new InputReader();
        // Every track request gets the same out, so all samples and formats gather there.
        w.init(reader, (id, type) -> out, new ReadContext());
        // An adjustment of 5 shifts each timestamp: 100, 200 and 300 become 105, 205 and 305.
        // Three 2-byte buffers give 6 bytes. Formats appear at offset 0, then 7, then 9; the
        // second step repeats 7 and adds none.
        reader.adjustment = 5;
        Buffer b = new Buffer(2);
        for (long[] step : new long[][] {{100, 7}, {200, 7}, {300, 9}}) {
            reader.lastTimestamp = step[0];
            reader.offset = step[1];
            b.reset(2);
            w.consume(b);
        }
        assertEquals(Arrays.asList(105L, 205L, 305L), out.sampleTimes);
        assertEquals(6, out.bytes.size());
        assertEquals(Arrays.asList(0L, 7L, 9L), out.formats.stream().map(f -> f.timeOffset).collect(Collectors.toList()));
        assertEquals("audio/x", out.formats.get(2).mimeType);
    }

    @Test
    public void signalProvidersShareOneStore() {
        Application app = RuntimeEnvironment.getApplication();
        // The singleton is cleared so the first provider creates the store and the second reuses
        // it.
        AppStore.instance = null;
        SignalProvider a = new SignalProvider(app);
        SignalProvider b = new SignalProvider(app);
        assertSame(AppStore.instance, a.sharedStore);
        assertSame(a.sharedStore, b.sharedStore);
        assertTrue(a.getSignals().value instanceof SignalResult);
    }
}
