/*
 * Reads and writes versionable-parcel fields in an Android Parcel, framing each field as a size
 * int, an id int and then the payload. When writing, p closes the open field through a, records
 * where the new header starts and writes a placeholder size that a later fills in. When reading, i
 * scans headers forward from readPosition to the wanted id, and b opens a nested instance over the
 * same Parcel that stops at the current field.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends VersionedParcel {
    public final Parcel parcel;
    /**
     * Header start of each written field, keyed by field id; a looks the open field up here.
     */
    public final SparseIntArray fieldPositions;
    public final String indent;
    public final int startPosition;
    /**
     * Position of the next header to scan; i advances it past each header it reads.
     */
    public int readPosition;
    public int currentField;
    public int nextFieldId;
    public final int endPosition;

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new t.a_2<String, Method>(), new t.a_2<String, Method>(), new t.a_2<String, Class>());
    }

    /**
     * The size is measured from the header start, so it includes the 8 header bytes: a header at
     * 100 followed by a 4-byte int leaves the position at 112 and stores 12. The write position is
     * restored afterwards so writing continues after the payload.
     */
    @Override
    public void a() {
        // Writes the size of the open field into its header.
        int fieldId = this.currentField;
        if (fieldId >= 0) {
            int fieldStart = this.fieldPositions.get(fieldId);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(fieldStart);
            this.parcel.writeInt(dataPosition - fieldStart);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    /**
     * Before any header has been read, the child runs to this instance's end; otherwise it ends
     * where the current field ends. It starts at the Parcel's current position and passes a, b and
     * c on.
     */
    @Override
    public VersionedParcel b() {
        Parcel source = this.parcel;
        int end = this.readPosition;
        if (end == this.startPosition) {
            end = this.endPosition;
        }
        return new ParcelVersionedParcel(source, source.dataPosition(), end, this.indent + "  ", this.a, this.b, this.c);
    }

    /**
     * Any nonzero int reads as true; q writes 1 or 0.
     */
    @Override
    public boolean f() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    /**
     * Each step seeks to readPosition, reads size and id, and moves readPosition on by size, which
     * leaves the Parcel at that field's payload when the id matches. Once past endPosition, the
     * last header read still counts if its id matches.
     */
    @Override
    public boolean i(int fieldId) {
        // Skips field headers until the requested id is found; ids are compared as strings.
        while (true) {
            int position = this.readPosition;
            if (position >= this.endPosition) {
                return this.nextFieldId == fieldId;
            }
            int nextId = this.nextFieldId;
            if (nextId == fieldId) {
                return true;
            }
            if (String.valueOf(nextId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(position);
            int size = this.parcel.readInt();
            this.nextFieldId = this.parcel.readInt();
            this.readPosition = position + size;
        }
    }

    @Override
    public int j() {
        return this.parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T l() {
        return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public String n() {
        return this.parcel.readString();
    }

    /**
     * Closing the previous field first keeps its header size correct; the 0 written here is
     * replaced when a next runs.
     */
    @Override
    public void p(int fieldId) {
        a();
        this.currentField = fieldId;
        this.fieldPositions.put(fieldId, this.parcel.dataPosition());
        this.parcel.writeInt(0);
        this.parcel.writeInt(fieldId);
    }

    @Override
    public void q(boolean z) {
        this.parcel.writeInt(z ? 1 : 0);
    }

    @Override
    public void s(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void t(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public void u(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void v(String str) {
        this.parcel.writeString(str);
    }

    public ParcelVersionedParcel(Parcel parcel, int start, int end, String indent, t.a_2<String, Method> firstMethodCache, t.a_2<String, Method> secondMethodCache, t.a_2<String, Class> classCache) {
        super(firstMethodCache, secondMethodCache, classCache);
        this.fieldPositions = new SparseIntArray();
        // -1 in both fields means no field is open for writing and no header has been read.
        this.currentField = -1;
        this.nextFieldId = -1;
        this.parcel = parcel;
        this.startPosition = start;
        this.readPosition = start;
        this.endPosition = end;
        this.indent = indent;
    }

    /**
     * A length of -1 means r wrote null; otherwise the array is sized from that length before
     * readByteArray fills it.
     */
    @Override // androidx.versionedparcelable.VersionedParcel
    public byte[] g() {
        int length = this.parcel.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public void r(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        this.parcel.writeInt(-1);
    }
}
