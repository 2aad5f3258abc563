/*
 * Encodes and decodes a small set of protocol buffer messages by hand with the protobuf Coded
 * streams. Outgoing messages extend Message: their builders hold public fields plus a bitField0
 * mask, build() copies both, and writeTo emits only fields whose bit is set, writing nested
 * messages length-delimited through writeMessage. Incoming messages go through parse, which walks
 * the tags and hands each field number to a FieldReader that either consumes the value or lets it
 * be skipped.
 */
package com.lannovio.ble.sdk.ble.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import a.b.a.y;

/**
 * 微信 AirSync 协议消息（proto2），按 ble.sdk 代码使用的精简生成形式：
 * Builder 字段公开，bitField0 记录已设置的字段。
 * 字段号：BaseResponse{1 code, 2 message}、AuthResponse{1 baseResponse, 2 aesSessionKey}、
 * InitResponse{1 baseResponse, 2 userIdHigh, 3 userIdLow, 4 challengeAnswer}、
 * DataPush{1 basePush, 2 data, 3 type}、FrameMessage（设备上行 10002）{1 baseRequest, 2 data, 3 type}。
 */
public final class BleProbuf {

    private BleProbuf() {
    }

    /**
     * Only these two wire numbers are known; valueOf(int) returns null for any other number, and
     * FrameMessage keeps its default then.
     */
    public enum DataType {
        EDDT_manufatureSvr(0),
        EDDT_wxDeviceHtmlChatView(10001);

        private final int value;

        DataType(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }

        public static DataType valueOf(int value) {
            for (DataType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Base of the outgoing messages; subclasses supply writeTo and inherit serialisation to a byte
     * array.
     */
    abstract static class Message {
        abstract void writeTo(CodedOutputStream output) throws IOException;

        public byte[] toByteArray() {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                CodedOutputStream output = CodedOutputStream.newInstance(bytes);
                writeTo(output);
                output.flush();
                return bytes.toByteArray();
            } catch (IOException e) {
                // Writing into a ByteArrayOutputStream does not itself raise IOException, so any
                // that occurs is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }

        /**
         * The nested message is encoded first, then written as tag, varint length and bytes; e.g.
         * a BaseResponse with only code 0 set is 08 00, so as field 1 it becomes 0A 02 08 00.
         */
        static void writeMessage(CodedOutputStream output, int field, Message message) throws IOException {
            byte[] bytes = message.toByteArray();
            output.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
            output.writeUInt32NoTag(bytes.length);
            output.writeRawBytes(bytes);
        }
    }

    /**
     * 逐个读取字段，交给 reader；未知字段跳过
     */
    interface FieldReader {
        /**
         * Returns true after reading the field's value from input; returning false leaves the
         * value unread so parse skips it.
         */
        boolean read(int field, CodedInputStream input) throws IOException;
    }

    /**
     * Reads until readTag returns 0 at the end of the data. A field the reader declines is
     * skipped, and if skipField reports false (an end-group tag) parsing stops early. Read errors
     * come back as InvalidProtocolBufferException.
     */
    static void parse(byte[] data, FieldReader reader) throws InvalidProtocolBufferException {
        try {
            CodedInputStream input = CodedInputStream.newInstance(data);
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return;
                }
                if (!reader.read(WireFormat.getTagFieldNumber(tag), input) && !input.skipField(tag)) {
                    return;
                }
            }
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
    }

    // ---------------------------------------------------------------- BaseResponse

    public interface BaseResponseOrBuilder {
        int getCode();

        String getMessage();
    }

    public static final class BaseResponse extends Message implements BaseResponseOrBuilder {
        /**
         * Bit 1 marks code and bit 2 marks message as present; only marked fields are encoded.
         */
        private int bitField0;
        private int code;
        private String message = "";

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        @Override
        void writeTo(CodedOutputStream output) throws IOException {
            // Proto2 presence: an unset field is omitted even though its getter returns the
            // default 0 or empty string.
            if ((bitField0 & 1) != 0) {
                output.writeInt32(1, code);
            }
            if ((bitField0 & 2) != 0) {
                output.writeString(2, message);
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder implements BaseResponseOrBuilder {
            public int bitField0;
            public int code;
            public String message = "";

            public int getCode() {
                return code;
            }

            public String getMessage() {
                return message;
            }

            public Builder setCode(int value) {
                // The setter records presence as well as the value, so setting code to 0 still
                // writes 08 00.
                bitField0 |= 1;
                code = value;
                onChanged();
                return this;
            }

            public Builder setMessage(String value) {
                bitField0 |= 2;
                message = value;
                onChanged();
                return this;
            }

            /**
             * Called by each setter; it has no body, so nothing reacts to changes.
             */
            public void onChanged() {
            }

            public BaseResponse build() {
                BaseResponse result = new BaseResponse();
                // The mask is copied with the values, so the built message encodes exactly the
                // fields set on this builder.
                result.bitField0 = bitField0;
                result.code = code;
                result.message = message;
                return result;
            }
        }
    }

    // ---------------------------------------------------------------- BasePush

    public interface BasePushOrBuilder {
    }

    /**
     * Has no fields; written as a nested field it encodes as a zero-length message, e.g. 0A 00 for
     * field 1.
     */
    public static final class BasePush extends Message implements BasePushOrBuilder {
        @Override
        void writeTo(CodedOutputStream output) {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder implements BasePushOrBuilder {
            public BasePush build() {
                return new BasePush();
            }
        }
    }

    // ---------------------------------------------------------------- AuthRequest / InitRequest (device -> phone)

    public static final class AuthRequest {
        public static AuthRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // The reader declines every field, so all are skipped; the call only checks that the
            // bytes parse, and the returned object carries no data.
            parse(data, (field, input) -> false);
            return new AuthRequest();
        }
    }

    public static final class InitRequest {
        public static InitRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            parse(data, (field, input) -> false);
            return new InitRequest();
        }
    }

    // ---------------------------------------------------------------- AuthResponse

    public static final class AuthResponse extends Message {
        /**
         * Bit 1 marks baseResponse and bit 2 the session key. The builder has no setters, so
         * callers set both the public field and its bit, or the field is left out of the encoding.
         */
        private int bitField0;
        private BaseResponse baseResponse;
        private ByteString aesSessionKey = ByteString.EMPTY;

        public BaseResponse getBaseResponse() {
            return baseResponse;
        }

        public ByteString getAesSessionKey() {
            return aesSessionKey;
        }

        @Override
        void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0 & 1) != 0) {
                // With the bit set but no message, an empty BaseResponse is written, giving 0A 00.
                writeMessage(output, 1, baseResponse != null ? baseResponse : new BaseResponse());
            }
            if ((bitField0 & 2) != 0) {
                output.writeByteArray(2, aesSessionKey.toByteArray());
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public int bitField0;
            public BaseResponse baseResponse;
            public y<BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> baseResponseBuilder;
            public ByteString aesSessionKey = ByteString.EMPTY;

            public void onChanged() {
            }

            public AuthResponse build() {
                AuthResponse result = new AuthResponse();
                result.bitField0 = bitField0;
                // A non-null baseResponseBuilder takes precedence over the plain baseResponse
                // field.
                result.baseResponse = baseResponseBuilder != null ? baseResponseBuilder.getMessage() : baseResponse;
                result.aesSessionKey = aesSessionKey;
                return result;
            }
        }
    }

    // ---------------------------------------------------------------- InitResponse

    public static final class InitResponse extends Message {
        /**
         * Bits 1, 2, 4 and 8 mark baseResponse, userIdHigh, userIdLow and challengeAnswer, in
         * field order.
         */
        private int bitField0;
        private BaseResponse baseResponse;
        private int userIdHigh;
        private int userIdLow;
        private int challengeAnswer;

        public BaseResponse getBaseResponse() {
            return baseResponse;
        }

        public int getUserIdHigh() {
            return userIdHigh;
        }

        public int getUserIdLow() {
            return userIdLow;
        }

        public int getChallengeAnswer() {
            return challengeAnswer;
        }

        @Override
        void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0 & 1) != 0) {
                writeMessage(output, 1, baseResponse != null ? baseResponse : new BaseResponse());
            }
            if ((bitField0 & 2) != 0) {
                // Written as unsigned varints, so a negative int takes the full five-byte form.
                output.writeUInt32(2, userIdHigh);
            }
            if ((bitField0 & 4) != 0) {
                output.writeUInt32(3, userIdLow);
            }
            if ((bitField0 & 8) != 0) {
                output.writeUInt32(4, challengeAnswer);
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public int bitField0;
            public BaseResponse baseResponse;
            public y<BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> baseResponseBuilder;
            public int userIdHigh;
            public int userIdLow;
            public int challengeAnswer;

            public void onChanged() {
            }

            public InitResponse build() {
                InitResponse result = new InitResponse();
                result.bitField0 = bitField0;
                result.baseResponse = baseResponseBuilder != null ? baseResponseBuilder.getMessage() : baseResponse;
                result.userIdHigh = userIdHigh;
                result.userIdLow = userIdLow;
                result.challengeAnswer = challengeAnswer;
                return result;
            }
        }
    }

    // ---------------------------------------------------------------- DataPush (phone -> device, 30001)

    public static final class DataPush extends Message {
        /**
         * Bits 1, 2 and 4 mark basePush, data and type; type defaults to enum number 0, written
         * only when bit 4 is set.
         */
        private int bitField0;
        private BasePush basePush;
        private ByteString data = ByteString.EMPTY;
        private DataType type = DataType.EDDT_manufatureSvr;

        public ByteString getData() {
            return data;
        }

        public DataType getType() {
            return type;
        }

        @Override
        void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0 & 1) != 0) {
                writeMessage(output, 1, basePush != null ? basePush : new BasePush());
            }
            if ((bitField0 & 2) != 0) {
                output.writeByteArray(2, data.toByteArray());
            }
            if ((bitField0 & 4) != 0) {
                // The enum travels as its number, e.g. 10001 for EDDT_wxDeviceHtmlChatView.
                output.writeEnum(3, type.getNumber());
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public int bitField0;
            public BasePush basePush;
            public y<BasePush, BasePush.Builder, BasePushOrBuilder> basePushBuilder;
            public ByteString data = ByteString.EMPTY;
            public DataType type = DataType.EDDT_manufatureSvr;

            public void onChanged() {
            }

            public DataPush build() {
                DataPush result = new DataPush();
                result.bitField0 = bitField0;
                result.basePush = basePushBuilder != null ? basePushBuilder.getMessage() : basePush;
                result.data = data;
                result.type = type;
                return result;
            }
        }
    }

    // ---------------------------------------------------------------- FrameMessage (device -> phone, 10002)

    public static final class FrameMessage {
        /**
         * Defaults remain when field 2 or 3 is absent, so empty input gives empty data and
         * EDDT_manufatureSvr.
         */
        private ByteString data = ByteString.EMPTY;
        private DataType type = DataType.EDDT_manufatureSvr;

        public ByteString getData() {
            return data;
        }

        public DataType getType() {
            return type;
        }

        public static FrameMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            FrameMessage message = new FrameMessage();
            parse(bytes, (field, input) -> {
                if (field == 2) {
                    // readByteArray reads the length-prefixed bytes; copyFrom wraps them as an
                    // immutable ByteString.
                    message.data = ByteString.copyFrom(input.readByteArray());
                    return true;
                }
                if (field == 3) {
                    // An unknown enum number is consumed but ignored, leaving the previous type.
                    DataType type = DataType.valueOf(input.readEnum());
                    if (type != null) {
                        message.type = type;
                    }
                    // Returning true even for an unknown number stops parse from skipping a value
                    // already read.
                    return true;
                }
                // Field 1 and any other field are left for parse to skip.
                return false;
            });
            return message;
        }
    }
}
