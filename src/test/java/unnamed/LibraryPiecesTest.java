/*
 * Plain JUnit tests for library pieces. They cover an Ogg page header reader fed byte arrays
 * through ExtractorInput, a future that runs its task once and interrupts it on cancel, and a
 * scheduled future that cancels its schedule only along with its task. They also cover request
 * equality across implementations, a provider factory choosing a task variant by flag, deep
 * cloning in SampleWriter, and handler thread naming.
 */
package unnamed;

import static org.junit.Assert.*;


import java.io.EOFException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class LibraryPiecesTest {
    /** A page header with the given version byte, type 2, granule 0x0102030405060708 and segments 10, 255, 5. */
    private static byte[] page(int version) {
        byte[] b = new byte[30];
        System.arraycopy("OggS".getBytes(), 0, b, 0, 4);
        b[4] = (byte) version;
        b[5] = 2;
        for (int i = 0; i < 8; i++) {
            // The granule is written low byte first, b[6] = 8 through b[13] = 1, which reads back
            // as 0x0102030405060708.
            b[6 + i] = (byte) (8 - i);
        }
        // Byte 26 holds the segment count 3, and the table follows in bytes 27–29. This gives a
        // header of 27 + 3 = 30 bytes and a payload of 10 + 255 + 5 = 270.
        b[26] = 3;
        b[27] = 10;
        b[28] = (byte) 255;
        b[29] = 5;
        return b;
    }

    @Test
    public void readHeaderParsesPage() throws Exception {
        PageHeaderReader r = new PageHeaderReader();
        assertTrue(r.readHeader(new ExtractorInput(page(0)), false));
        assertEquals(2, r.revision);
        assertEquals(0x0102030405060708L, r.granulePosition);
        assertEquals(3, r.segmentCount);
        assertEquals(255, r.segmentTable[1]);
        assertEquals(30, r.headerSize);
        assertEquals(270, r.payloadLength);
    }

    @Test
    public void readHeaderIsQuietOrThrows() throws Exception {
        PageHeaderReader r = new PageHeaderReader();
        byte[] badVersion = page(1);
        // Cut to 28 bytes, the input ends inside the segment table.
        byte[] cut = Arrays.copyOf(page(0), 28);
        // In quiet mode both bad inputs return false. Otherwise a bad version throws
        // ParserException and a truncated page throws EOFException.
        assertFalse(r.readHeader(new ExtractorInput(badVersion), true));
        assertThrows(ParserException.class, () -> r.readHeader(new ExtractorInput(badVersion), false));
        assertFalse(r.readHeader(new ExtractorInput(cut), true));
        assertThrows(EOFException.class, () -> r.readHeader(new ExtractorInput(cut), false));
    }

    @Test
    public void skipToPageStopsAtCapturePatternOrEnd() throws Exception {
        PageHeaderReader r = new PageHeaderReader();
        // The page starts after three zero bytes. skipToPage with limit -1 stops at offset 3,
        // where the capture pattern begins, leaving the header ready for readHeader.
        byte[] in = new byte[33];
        System.arraycopy(page(0), 0, in, 3, 30);
        ExtractorInput input = new ExtractorInput(in);
        assertTrue(r.skipToPage(input, -1));
        assertEquals(3, input.position);
        assertTrue(r.readHeader(input, false));
        ExtractorInput none = new ExtractorInput("no page here".getBytes());
        // With no capture pattern the whole 12-byte input is consumed and the result is false.
        assertFalse(r.skipToPage(none, -1));
        assertEquals(12, none.position);
    }

    @Test
    public void taskFutureRunsTaskOnce() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // Running twice invokes the callable once, and get returns its single result, 1.
        TaskFuture f = new TaskFuture((Callable) calls::incrementAndGet);
        f.run();
        f.run();
        assertEquals(1, f.get());
        assertEquals(1, calls.get());
    }

    @Test
    public void taskFutureCancelInterruptsTask() throws Exception {
        // The latch makes sure the task is inside its sleep before cancel(true), so the interrupt
        // lands there.
        CountDownLatch started = new CountDownLatch(1);
        AtomicBoolean interrupted = new AtomicBoolean();
        TaskFuture f = new TaskFuture((Callable) () -> {
            started.countDown();
            try {
                Thread.sleep(10_000);
            } catch (InterruptedException e) {
                interrupted.set(true);
            }
            return null;
        });
        Thread t = new Thread(f);
        t.start();
        started.await();
        assertTrue(f.cancel(true));
        t.join();
        assertTrue(interrupted.get());
    }

    @Test
    public void delegatingFutureCancelsScheduleOnlyWithTask() {
        ScheduledExecutorService ex = Executors.newSingleThreadScheduledExecutor();
        try {
            // The schedule is an hour away, so it cannot fire during the test.
            ScheduledFuture s = ex.schedule(() -> { }, 1, TimeUnit.HOURS);
            TaskFuture done = new TaskFuture((Callable) () -> 1);
            Task doneTask = done.task;
            done.run();
            // Cancelling beside a finished task returns false and leaves the schedule alone. With
            // a task not yet run, cancel succeeds and cancels the schedule too.
            assertFalse(new DelegatingScheduledFuture(doneTask, s).cancel(false));
            assertFalse(s.isCancelled());
            assertTrue(new DelegatingScheduledFuture(new TaskFuture((Callable) () -> 1).task, s).cancel(false));
            assertTrue(s.isCancelled());
        } finally {
            // shutdownNow sits in finally so the executor thread stops even when an assertion
            // fails.
            ex.shutdownNow();
        }
    }

    @Test
    public void dismissRequestEqualsAnyWithSameTokenAndApp() {
        DismissRequest other = new DismissRequest() {
            public String getAppId() {
                return "app";
            }

            public String getSessionToken() {
                return "tok";
            }
        };
        // Equality is checked against another DismissRequest implementation: the same token and
        // app id are equal, and a different app id is not.
        assertEquals(new OverlayDisplayDismissRequest("tok", "app"), other);
        assertNotEquals(new OverlayDisplayDismissRequest("tok", "other"), other);
    }

    @Test
    public void providerFactoryBuildsTaskOfVariant() {
        class Source implements Supplier2, ResultSourceFactory {
            public Object get() {
                return null;
            }

            public Object provide() {
                return "source";
            }
        }
        Source s = new Source();
        Provider n = () -> null;
        // Flag 0 with the source first yields AdRequestTask. Flag 1 with the source sixth yields
        // ScheduledAdRequestTask.
        assertTrue(new ProviderFactory(s, n, n, n, n, n, n, n, n, 0).get() instanceof AdRequestTask);
        assertTrue(new ProviderFactory(null, n, n, n, n, s, n, n, n, 1).get() instanceof ScheduledAdRequestTask);
    }

    @Test
    public void sampleWriterKind5ClonesDeep() throws Exception {
        SampleWriter w = new SampleWriter(new SampleBuffer("a", 1, new byte[] {1}));
        ((List) w.output).add(new SampleBuffer("b", 2, new byte[] {2}));
        // The clone must hold new byte arrays with the same contents, both for its format and for
        // each output entry.
        SampleWriter c = (SampleWriter) w.clone();
        SampleBuffer format = (SampleBuffer) c.format;
        SampleBuffer entry = (SampleBuffer) ((List) c.output).get(0);
        assertNotSame(((SampleBuffer) w.format).data, format.data);
        assertArrayEquals(new byte[] {1}, format.data);
        assertNotSame(((SampleBuffer) ((List) w.output).get(0)).data, entry.data);
        assertArrayEquals(new byte[] {2}, entry.data);
    }

    @Test
    public void handlerThreadSupplierNamesThread() {
        // The argument 3 appears at the end of the thread name.
        assertTrue(new HandlerThreadSupplier(3).get().getName().endsWith("QueueingThread:3"));
    }
}
