/*
 * Checks the message classes Sample, Tag, Request, Response and Record against their own bytes.
 * bytes runs a writer callback against an e made over an in-memory buffer and returns what was
 * written. roundTrip passes a built message's a through bytes, asserts that the count matches d(),
 * and parses the result with the class's PARSER. Other tests write fields one by one by number, so
 * parsing is also checked against bytes no builder made, including unknown, repeated and cut-off
 * fields.
 */
package com.fenbevik.idehelperb.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fenbevik.idehelperb.ir.c;
import com.fenbevik.idehelperb.ir.d;
import com.fenbevik.idehelperb.ir.e;
import com.fenbevik.idehelperb.ir.f;
import com.fenbevik.idehelperb.ir.i;
import com.fenbevik.idehelperb.ir.m;
import com.fenbevik.idehelperb.ir.o;
import com.fenbevik.idehelperb.messages.Messages.Record;
import com.fenbevik.idehelperb.messages.Messages.Request;
import com.fenbevik.idehelperb.messages.Messages.Response;
import com.fenbevik.idehelperb.messages.Messages.Sample;
import com.fenbevik.idehelperb.messages.Messages.Tag;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import org.junit.Test;

public class MessagesTest {
    /**
     * One instance is passed as the second argument of every parse call in this class.
     */
    private static final f DATA = new f();

    private interface Fields {
        /**
         * Lets a lambda or a message's a method write into the e that bytes supplies.
         */
        void writeTo(e output) throws IOException;
    }

    private static byte[] bytes(Fields fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        e output = e.a(bytes);
        fields.writeTo(output);
        output.a();
        return bytes.toByteArray();
    }

    private static <T> T roundTrip(m message, o<T> parser) throws IOException {
        byte[] written = bytes(message::a);
        // d() must give exactly the number of bytes that a writes for this message.
        assertEquals(message.d(), written.length);
        return parser.b(d.a(written), DATA);
    }

    @Test
    public void builtMessagesRoundTripThroughTheirParsers() throws IOException {
        // Negative ints take 10 bytes as int32 and 5 as uint32, so d() must match each encoding.
        Sample sample = Sample.newBuilder().setValue(-7).setTimestamp(1L << 40).buildPartial();
        // Version is set to 0 on purpose: the test expects hasVersion to stay true after parsing,
        // so an explicit zero counts as present.
        Tag tag = Tag.newBuilder().setVersion(0).buildPartial();
        Request request = Request.newBuilder().setTimeout(-30).setPriority(2).buildPartial();
        Response response = Response.newBuilder().setStatus(200).setCode(-2).setTag(tag)
                .setRequest(request).setSample(sample).buildPartial();

        // 1L << 40 is 1099511627776, which is past the int range, so the timestamp has to come
        // back with all 64 bits.
        Sample sampleBack = roundTrip(sample, Sample.PARSER);
        assertEquals(-7, sampleBack.getValue());
        assertEquals(1L << 40, sampleBack.getTimestamp());
        assertFalse(sampleBack.hasLabel());

        Tag tagBack = roundTrip(tag, Tag.PARSER);
        assertTrue(tagBack.hasVersion());
        assertEquals(0, tagBack.getVersion());
        assertFalse(tagBack.hasName());

        Response back = roundTrip(response, Response.PARSER);
        assertEquals(200, back.getStatus());
        assertEquals(-2, back.getCode());
        // Fields that were never set must still read as absent after parsing, at the top level and
        // inside the nested Tag and Request.
        assertFalse(back.hasRetryAfter() || back.hasMessage() || back.hasBody());
        assertTrue(back.hasTag() && back.getTag().hasVersion());
        assertFalse(back.getTag().hasName());
        assertEquals(-30, back.getRequest().getTimeout());
        assertEquals(2, back.getRequest().getPriority());
        assertFalse(back.getRequest().hasRetries() || back.getRequest().hasId());
        assertEquals(-7, back.getSample().getValue());
        assertEquals(1L << 40, back.getSample().getTimestamp());
    }

    @Test
    public void requestAndRecordReadFieldsWrittenOneByOne() throws IOException {
        // Request fields by number are 1 id, 2 method, 3 timeout, 4 path, 5 retries, 6 body and 7
        // priority, as the getters below confirm.
        byte[] requestBytes = bytes(out -> {
            out.a(1, c.a("id-1"));
            out.a(2, c.a("GET"));
            out.b(3, 1500);
            out.a(4, c.a("/p\u00e4th"));
            out.b(5, 3);
            out.a(6, c.a("{}"));
            out.b(7, -4);
        });
        Request request = Request.PARSER.b(d.a(requestBytes), DATA);
        assertEquals(c.a("id-1"), request.getIdBytes());
        assertEquals(c.a("GET"), request.getMethodBytes());
        assertEquals(1500, request.getTimeout());
        // The path holds a non-ASCII character, so its bytes must turn back into the same string.
        assertEquals("/p\u00e4th", request.getPathBytes().toString());
        assertEquals(3, request.getRetries());
        assertEquals(c.a("{}"), request.getBodyBytes());
        assertEquals(-4, request.getPriority());

        // Record has no getters for count and priority: writing it back shows they were kept.
        byte[] recordBytes = bytes(out -> {
            out.b(1, 9);
            out.a(2, c.a("disk"));
            out.b(3, -1);
            out.a(4, c.a("full"));
        });
        Record record = Record.PARSER.b(d.a(recordBytes), DATA);
        assertEquals(c.a("disk"), record.getLabelBytes());
        assertEquals(c.a("full"), record.getCommentBytes());
        assertArrayEquals(recordBytes, bytes(record::a));
    }

    @Test
    public void repeatedTagFieldMergesIntoOneTag() throws IOException {
        Tag first = Tag.newBuilder().setVersion(1).buildPartial();
        Tag second = Tag.PARSER.b(d.a(bytes(out -> out.a(1, c.a("b")))), DATA);
        // Field 8 of Response carries a Tag and is written twice: first with only version 1, then
        // with only name "b".
        byte[] twice = bytes(out -> {
            out.a(8, first);
            out.a(8, second);
        });
        // Both values survive, so the second occurrence is merged into the first Tag instead of
        // replacing it.
        Tag merged = Response.PARSER.b(d.a(twice), DATA).getTag();
        assertEquals(c.a("b"), merged.getNameBytes());
        assertEquals(1, merged.getVersion());
    }

    @Test
    public void isInitializedFollowsRequiredFields() throws IOException {
        Sample noValue = Sample.newBuilder().setTimestamp(5).buildPartial();
        Tag noName = Tag.newBuilder().setVersion(1).buildPartial();
        // c() is expected to be false for a Sample without value and for a Response holding such a
        // Sample or a Tag without name. It is expected to be true once value is set, even to 0,
        // for an empty Request, and for a Record parsed from no bytes.
        assertFalse(noValue.c());
        assertFalse(Response.newBuilder().setSample(noValue).buildPartial().c());
        assertFalse(Response.newBuilder().setTag(noName).buildPartial().c());
        assertTrue(Response.newBuilder().setSample(Sample.newBuilder().setValue(0).buildPartial())
                .buildPartial().c());
        assertTrue(Request.newBuilder().buildPartial().c());
        assertTrue(Record.PARSER.b(d.a(new byte[0]), DATA).c());
    }

    @Test
    public void unknownFieldsAreSkippedAndTruncationFails() throws IOException {
        byte[] withUnknown = bytes(out -> {
            out.b(1, 5);
            // Fields 99 and 98 are unknown to Sample and sit between the known fields, so field 2
            // after them must still be read.
            out.a(99, c.a("unknown"));
            out.a(98, 1L << 50);
            out.a(2, 9L);
        });
        Sample sample = Sample.PARSER.b(d.a(withUnknown), DATA);
        assertEquals(5, sample.getValue());
        assertEquals(9L, sample.getTimestamp());

        byte[] whole = bytes(out -> {
            out.b(1, 5);
            out.a(3, c.a("label"));
        });
        // Cutting two bytes off the end leaves the label field incomplete while field 1 is still
        // whole.
        byte[] cut = Arrays.copyOf(whole, whole.length - 2);
        Sample.SampleBuilder builder = Sample.newBuilder().setTimestamp(7);
        assertThrows(i.class, () -> builder.mergeFrom(d.a(cut), DATA));
        // The failed merge throws i but keeps what it read before the cut: value 5, next to
        // timestamp 7, which was set beforehand.
        assertTrue(builder.hasValue());
        assertEquals(5, builder.buildPartial().getValue());
        assertEquals(7, builder.buildPartial().getTimestamp());
    }

    @Test
    public void javaSerializationKeepsFields() throws Exception {
        Response response = Response.newBuilder().setStatus(3)
                .setSample(Sample.newBuilder().setValue(4).buildPartial()).buildPartial();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(response);
        }
        Response back;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            back = (Response) in.readObject();
        }
        assertEquals(3, back.getStatus());
        assertEquals(4, back.getSample().getValue());
        // Presence also survives Java serialization: tag and code were never set and stay absent.
        assertFalse(back.hasTag() || back.hasCode());
    }
}
