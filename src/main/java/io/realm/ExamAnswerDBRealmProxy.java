/*
 * Maps the ExamAnswerDB model onto a Realm table with twelve columns: eight nullable strings and
 * four numbers. On a managed instance, every field read and write goes straight to a database row.
 * The nested column-info class looks each field name up in the schema once and keeps its column
 * index. The accessor pairs combine those indices with the ProxyState, which holds the owning
 * Realm and the Row. Static helpers move data the other way: JSON objects and streams become rows,
 * unmanaged instances are copied or bulk-inserted through native table setters, and managed rows
 * are copied back into plain instances up to a depth limit. The schema description, the field-name
 * list and the column-index assignments all name the same twelve columns in the same order.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.norbetro.educationapp.Model.data.ExamAnswerDB;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances stand for managed rows. Each realmGet$/realmSet$ accessor is overridden so that values
 * live in the row rather than in superclass fields. Identity in equals and hashCode is the row's
 * Realm path, table name and row index, not the field contents.
 */
public class ExamAnswerDBRealmProxy extends ExamAnswerDB
    implements RealmObjectProxy, ExamAnswerDBRealmProxyInterface {

    /**
     * Holds the column index of each persisted field, resolved by column name against the schema,
     * so accessors never search by name on each call. copy(ColumnInfo, ColumnInfo) must move every
     * one of these twelve fields, or a copied instance would point accessors at index 0.
     */
    static final class ExamAnswerDBColumnInfo extends ColumnInfo {
        long UserIdIndex;
        long TestIdIndex;
        long QuestionIdIndex;
        long AnswerContentIndex;
        long PathIndex;
        long QuestionTypeIndex;
        long ExamScoresIndex;
        long IfAnswerIndex;
        long havepicIndex;
        long lastTimeIndex;
        long pathListIndex;
        long wronganswerIndex;

        ExamAnswerDBColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 given to the base class matches the twelve addColumnDetails calls below.
            super(12);
            // The schema entry is found by the bare class name, while getTableName returns the
            // name with a class_ prefix. Each index comes from this schema entry, not from the
            // order of the calls below.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ExamAnswerDB");
            this.UserIdIndex = addColumnDetails("UserId", objectSchemaInfo);
            this.TestIdIndex = addColumnDetails("TestId", objectSchemaInfo);
            this.QuestionIdIndex = addColumnDetails("QuestionId", objectSchemaInfo);
            this.AnswerContentIndex = addColumnDetails("AnswerContent", objectSchemaInfo);
            this.PathIndex = addColumnDetails("Path", objectSchemaInfo);
            this.QuestionTypeIndex = addColumnDetails("QuestionType", objectSchemaInfo);
            this.ExamScoresIndex = addColumnDetails("ExamScores", objectSchemaInfo);
            this.IfAnswerIndex = addColumnDetails("IfAnswer", objectSchemaInfo);
            this.havepicIndex = addColumnDetails("havepic", objectSchemaInfo);
            this.lastTimeIndex = addColumnDetails("lastTime", objectSchemaInfo);
            this.pathListIndex = addColumnDetails("pathList", objectSchemaInfo);
            this.wronganswerIndex = addColumnDetails("wronganswer", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the source and the
         * mutability flag, and copy(src, this) then fills in this class's own index fields.
         */
        ExamAnswerDBColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call, the new instance would keep only the base-class state, and all
            // twelve index fields would stay at 0.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh instance with the same indices; the mutability flag goes to the base
            // class unchanged.
            return new ExamAnswerDBColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the caller passes instances of this nested class; any other
            // ColumnInfo fails with ClassCastException here.
            final ExamAnswerDBColumnInfo src = (ExamAnswerDBColumnInfo) rawSrc;
            final ExamAnswerDBColumnInfo dst = (ExamAnswerDBColumnInfo) rawDst;
            dst.UserIdIndex = src.UserIdIndex;
            dst.TestIdIndex = src.TestIdIndex;
            dst.QuestionIdIndex = src.QuestionIdIndex;
            dst.AnswerContentIndex = src.AnswerContentIndex;
            dst.PathIndex = src.PathIndex;
            dst.QuestionTypeIndex = src.QuestionTypeIndex;
            dst.ExamScoresIndex = src.ExamScoresIndex;
            dst.IfAnswerIndex = src.IfAnswerIndex;
            dst.havepicIndex = src.havepicIndex;
            dst.lastTimeIndex = src.lastTimeIndex;
            dst.pathListIndex = src.pathListIndex;
            dst.wronganswerIndex = src.wronganswerIndex;
        }
    }

    /**
     * Built once during class initialisation from the constants in createExpectedObjectSchemaInfo,
     * then shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Every accessor dereferences both fields without a
     * null check, so accessors work only after that method has run.
     */
    private ExamAnswerDBColumnInfo columnInfo;
    private ProxyState<ExamAnswerDB> proxyState;
    /**
     * Field names in the same order as the schema builder and the column info. The list is wrapped
     * read-only so callers of getFieldNames cannot change the shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("UserId");
        fieldNames.add("TestId");
        fieldNames.add("QuestionId");
        fieldNames.add("AnswerContent");
        fieldNames.add("Path");
        fieldNames.add("QuestionType");
        fieldNames.add("ExamScores");
        fieldNames.add("IfAnswer");
        fieldNames.add("havepic");
        fieldNames.add("lastTime");
        fieldNames.add("pathList");
        fieldNames.add("wronganswer");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have set it when
     * this line runs. Marking construction finished closes the window in which the setters take
     * their default-value branch.
     */
    ExamAnswerDBRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Makes the method idempotent: a second call returns here and keeps the Realm, row and
        // column info from the first call.
        if (this.proxyState != null) {
            return;
        }

        // Everything below comes from the object context held in BaseRealm, which must describe
        // this row when the method runs. The cast means that context must carry the column info of
        // an ExamAnswerDB table.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ExamAnswerDBColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ExamAnswerDB>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded-field list are stored for the setters. While the
        // object is under construction, the flag decides whether a setter writes at all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$UserId() {
        // Validity is checked before the row is touched, so a read through a closed or otherwise
        // invalid Realm fails here rather than deeper in the row access.
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable in the schema, so this returns null when the row holds null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UserIdIndex);
    }

    public void realmSet$UserId(String value) {
        // During construction, writes go through the table with the default flag set. When the
        // context rejects default values, they are dropped entirely. This is how values assigned
        // while the object is being built are either kept or discarded, as chosen by whoever
        // created it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null and non-null need separate table calls because setString takes the value
                // itself. The trailing true marks the write as a default value.
                row.getTable().setNull(columnInfo.UserIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.UserIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction, each write checks the Realm first, so an invalid Realm throws before
        // the row changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UserIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.UserIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$TestId() {
        proxyState.getRealm$realm().checkIfValid();
        // Same checked read as realmGet$UserId, aimed at the TestId column index.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TestIdIndex);
    }

    /**
     * Same two-phase write as realmSet$UserId, aimed at the TestId column. Null clears the column
     * instead of storing text.
     */
    public void realmSet$TestId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TestIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.TestIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TestIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TestIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$QuestionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.QuestionIdIndex);
    }

    /**
     * Two-phase write for QuestionId: a default-flagged table write while under construction,
     * otherwise a checked row write. Null maps to setNull.
     */
    public void realmSet$QuestionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.QuestionIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.QuestionIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.QuestionIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.QuestionIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$AnswerContent() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AnswerContentIndex);
    }

    /**
     * Two-phase write for AnswerContent. Passing null stores null, which realmGet$AnswerContent
     * returns as null.
     */
    public void realmSet$AnswerContent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AnswerContentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.AnswerContentIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AnswerContentIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.AnswerContentIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Path() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PathIndex);
    }

    /**
     * Two-phase write for Path, following the same construction and validity rules as the other
     * string setters.
     */
    public void realmSet$Path(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.PathIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PathIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$QuestionType() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer, narrowed to int here. A stored 4294967301 (2^32 + 5)
        // comes back as 5, because the cast keeps only the low 32 bits.
        return (int) proxyState.getRow$realm().getLong(columnInfo.QuestionTypeIndex);
    }

    /**
     * The numeric columns are the schema's required ones, so there is no null branch. The int
     * widens to long without loss on both paths.
     */
    public void realmSet$QuestionType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.QuestionTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.QuestionTypeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double realmGet$ExamScores() {
        proxyState.getRealm$realm().checkIfValid();
        // The double column is read without conversion; the cast changes nothing.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.ExamScoresIndex);
    }

    /**
     * Two-phase write for ExamScores. Like the other numeric setters, it has no null case.
     */
    public void realmSet$ExamScores(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.ExamScoresIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.ExamScoresIndex, (double) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$IfAnswer() {
        proxyState.getRealm$realm().checkIfValid();
        // Same 64-bit read narrowed to int as QuestionType, so only the low 32 bits of the stored
        // value survive.
        return (int) proxyState.getRow$realm().getLong(columnInfo.IfAnswerIndex);
    }

    /**
     * Two-phase write for IfAnswer; the int widens to long before storage.
     */
    public void realmSet$IfAnswer(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.IfAnswerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.IfAnswerIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$havepic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.havepicIndex);
    }

    /**
     * Two-phase write for havepic, which is stored as a nullable string column.
     */
    public void realmSet$havepic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.havepicIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.havepicIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.havepicIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.havepicIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$lastTime() {
        proxyState.getRealm$realm().checkIfValid();
        // Unlike QuestionType and IfAnswer, lastTime keeps the full 64-bit value both ways.
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastTimeIndex);
    }

    /**
     * Two-phase write for lastTime. The value is stored as given, with no narrowing.
     */
    public void realmSet$lastTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastTimeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$pathList() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pathListIndex);
    }

    /**
     * Two-phase write for pathList, stored as a single nullable string.
     */
    public void realmSet$pathList(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pathListIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pathListIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pathListIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pathListIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$wronganswer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.wronganswerIndex);
    }

    /**
     * Two-phase write for wronganswer, using the same null handling as the other string setters.
     */
    public void realmSet$wronganswer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.wronganswerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.wronganswerIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.wronganswerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.wronganswerIndex, value);
        }
    }

    /**
     * Describes the table this proxy expects: eight STRING columns, QuestionType, IfAnswer and
     * lastTime as INTEGER, and ExamScores as DOUBLE. The only flag that differs between columns is
     * the last one. It is true exactly for those four numeric columns, which are also the four
     * fields whose JSON readers reject null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ExamAnswerDB");
        builder.addPersistedProperty("UserId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("TestId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("QuestionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AnswerContent", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Path", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("QuestionType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("ExamScores", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("IfAnswer", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("havepic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("pathList", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("wronganswer", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the live schema. Each call builds a fresh index holder through the constructor
     * that looks the names up.
     */
    public static ExamAnswerDBColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ExamAnswerDBColumnInfo(schemaInfo);
    }

    /**
     * Returns the shared read-only list built in the static block, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static com.norbetro.educationapp.Model.data.ExamAnswerDB createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded, and the object is created with default values accepted. Values
        // written while it is constructed are therefore kept, and a key missing from the JSON
        // leaves its column at that value.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The managed row is created here, before any key is read. An exception from a later key
        // therefore stops after the earlier columns have already been written.
        com.norbetro.educationapp.Model.data.ExamAnswerDB obj = realm.createObjectInternal(com.norbetro.educationapp.Model.data.ExamAnswerDB.class, true, excludeFields);
        final ExamAnswerDBRealmProxyInterface objProxy = (ExamAnswerDBRealmProxyInterface) obj;
        // Each key is handled only if present. A present key holding JSON null clears a string
        // column, while an absent key is skipped entirely.
        if (json.has("UserId")) {
            if (json.isNull("UserId")) {
                objProxy.realmSet$UserId(null);
            } else {
                objProxy.realmSet$UserId((String) json.getString("UserId"));
            }
        }
        if (json.has("TestId")) {
            if (json.isNull("TestId")) {
                objProxy.realmSet$TestId(null);
            } else {
                objProxy.realmSet$TestId((String) json.getString("TestId"));
            }
        }
        if (json.has("QuestionId")) {
            if (json.isNull("QuestionId")) {
                objProxy.realmSet$QuestionId(null);
            } else {
                objProxy.realmSet$QuestionId((String) json.getString("QuestionId"));
            }
        }
        if (json.has("AnswerContent")) {
            if (json.isNull("AnswerContent")) {
                objProxy.realmSet$AnswerContent(null);
            } else {
                objProxy.realmSet$AnswerContent((String) json.getString("AnswerContent"));
            }
        }
        if (json.has("Path")) {
            if (json.isNull("Path")) {
                objProxy.realmSet$Path(null);
            } else {
                objProxy.realmSet$Path((String) json.getString("Path"));
            }
        }
        // Numeric columns take no null, so an explicit null throws IllegalArgumentException.
        // getInt throws JSONException when the value cannot be read as an int.
        if (json.has("QuestionType")) {
            if (json.isNull("QuestionType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'QuestionType' to null.");
            } else {
                objProxy.realmSet$QuestionType((int) json.getInt("QuestionType"));
            }
        }
        // Same null rule for ExamScores. getDouble reads the value as a double without narrowing.
        if (json.has("ExamScores")) {
            if (json.isNull("ExamScores")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ExamScores' to null.");
            } else {
                objProxy.realmSet$ExamScores((double) json.getDouble("ExamScores"));
            }
        }
        // IfAnswer follows the QuestionType rules: null is rejected, and other values go through
        // getInt.
        if (json.has("IfAnswer")) {
            if (json.isNull("IfAnswer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IfAnswer' to null.");
            } else {
                objProxy.realmSet$IfAnswer((int) json.getInt("IfAnswer"));
            }
        }
        if (json.has("havepic")) {
            if (json.isNull("havepic")) {
                objProxy.realmSet$havepic(null);
            } else {
                objProxy.realmSet$havepic((String) json.getString("havepic"));
            }
        }
        // lastTime uses getLong, so values beyond the int range are kept whole.
        if (json.has("lastTime")) {
            if (json.isNull("lastTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastTime' to null.");
            } else {
                objProxy.realmSet$lastTime((long) json.getLong("lastTime"));
            }
        }
        if (json.has("pathList")) {
            if (json.isNull("pathList")) {
                objProxy.realmSet$pathList(null);
            } else {
                objProxy.realmSet$pathList((String) json.getString("pathList"));
            }
        }
        if (json.has("wronganswer")) {
            if (json.isNull("wronganswer")) {
                objProxy.realmSet$wronganswer(null);
            } else {
                objProxy.realmSet$wronganswer((String) json.getString("wronganswer"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.norbetro.educationapp.Model.data.ExamAnswerDB createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unlike the JSONObject path, values are gathered in a plain unmanaged instance, and the
        // row is created only by copyToRealm at the end. A malformed stream or rejected null
        // therefore throws before anything reaches the Realm.
        com.norbetro.educationapp.Model.data.ExamAnswerDB obj = new com.norbetro.educationapp.Model.data.ExamAnswerDB();
        final ExamAnswerDBRealmProxyInterface objProxy = (ExamAnswerDBRealmProxyInterface) obj;
        reader.beginObject();
        // Keys may arrive in any order. A repeated key overwrites the earlier value, because each
        // name simply calls its setter again.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("UserId")) {
                // peek is checked first because nextString does not accept a NULL token. skipValue
                // consumes the null before the setter clears the field.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$UserId(null);
                } else {
                    objProxy.realmSet$UserId((String) reader.nextString());
                }
            } else if (name.equals("TestId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$TestId(null);
                } else {
                    objProxy.realmSet$TestId((String) reader.nextString());
                }
            } else if (name.equals("QuestionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$QuestionId(null);
                } else {
                    objProxy.realmSet$QuestionId((String) reader.nextString());
                }
            } else if (name.equals("AnswerContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$AnswerContent(null);
                } else {
                    objProxy.realmSet$AnswerContent((String) reader.nextString());
                }
            } else if (name.equals("Path")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Path(null);
                } else {
                    objProxy.realmSet$Path((String) reader.nextString());
                }
            } else if (name.equals("QuestionType")) {
                // For a required column, the null token is consumed and then the read is abandoned
                // with IllegalArgumentException. The unmanaged object is discarded with it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'QuestionType' to null.");
                } else {
                    // nextInt throws when the token cannot be read as an int, for example a
                    // fractional number.
                    objProxy.realmSet$QuestionType((int) reader.nextInt());
                }
            } else if (name.equals("ExamScores")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ExamScores' to null.");
                } else {
                    objProxy.realmSet$ExamScores((double) reader.nextDouble());
                }
            } else if (name.equals("IfAnswer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IfAnswer' to null.");
                } else {
                    objProxy.realmSet$IfAnswer((int) reader.nextInt());
                }
            } else if (name.equals("havepic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$havepic(null);
                } else {
                    objProxy.realmSet$havepic((String) reader.nextString());
                }
            } else if (name.equals("lastTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastTime' to null.");
                } else {
                    // nextLong keeps the full 64-bit range for lastTime.
                    objProxy.realmSet$lastTime((long) reader.nextLong());
                }
            } else if (name.equals("pathList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pathList(null);
                } else {
                    objProxy.realmSet$pathList((String) reader.nextString());
                }
            } else if (name.equals("wronganswer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$wronganswer(null);
                } else {
                    objProxy.realmSet$wronganswer((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, including any nested
                // object or array.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the unmanaged instance into a managed row. The managed object it
        // returns is what callers get back, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns an object managed by realm for the given instance. An instance already managed by a
     * Realm at the same path comes back unchanged. One already copied in this run comes back from
     * the cache. Anything else is copied into a new row by copy.
     */
    public static com.norbetro.educationapp.Model.data.ExamAnswerDB copyOrUpdate(Realm realm, com.norbetro.educationapp.Model.data.ExamAnswerDB object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy with no Realm attached falls through to the cache and copy path, just like
            // an unmanaged object.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects from a Realm on another thread are refused outright, before the path
                // comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already lives in this Realm file, so nothing is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source instance to the managed copy already produced for it in this
        // run.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.norbetro.educationapp.Model.data.ExamAnswerDB) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row and copies all twelve fields from newObject through the accessor interface, so
     * the source may be either managed or unmanaged.
     */
    public static com.norbetro.educationapp.Model.data.ExamAnswerDB copy(Realm realm, com.norbetro.educationapp.Model.data.ExamAnswerDB newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.norbetro.educationapp.Model.data.ExamAnswerDB) cachedRealmObject;
        } else {
            // rejecting default values
            com.norbetro.educationapp.Model.data.ExamAnswerDB realmObject = realm.createObjectInternal(com.norbetro.educationapp.Model.data.ExamAnswerDB.class, false, Collections.<String>emptyList());
            // The source is cached before any field is copied. A later lookup of the same source
            // in this run then returns this row instead of creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            com.norbetro.educationapp.Model.data.ExamAnswerDB realmObjectSource = newObject;
            com.norbetro.educationapp.Model.data.ExamAnswerDB realmObjectCopy = realmObject;
            final ExamAnswerDBRealmProxyInterface realmObjectSourceProxy = (ExamAnswerDBRealmProxyInterface) realmObjectSource;
            final ExamAnswerDBRealmProxyInterface realmObjectCopyProxy = (ExamAnswerDBRealmProxyInterface) realmObjectCopy;
            // Values pass across unchanged, null strings included. The order of these copies does
            // not matter, because no field depends on another.
            realmObjectCopyProxy.realmSet$UserId(realmObjectSourceProxy.realmGet$UserId());
            realmObjectCopyProxy.realmSet$TestId(realmObjectSourceProxy.realmGet$TestId());
            realmObjectCopyProxy.realmSet$QuestionId(realmObjectSourceProxy.realmGet$QuestionId());
            realmObjectCopyProxy.realmSet$AnswerContent(realmObjectSourceProxy.realmGet$AnswerContent());
            realmObjectCopyProxy.realmSet$Path(realmObjectSourceProxy.realmGet$Path());
            realmObjectCopyProxy.realmSet$QuestionType(realmObjectSourceProxy.realmGet$QuestionType());
            realmObjectCopyProxy.realmSet$ExamScores(realmObjectSourceProxy.realmGet$ExamScores());
            realmObjectCopyProxy.realmSet$IfAnswer(realmObjectSourceProxy.realmGet$IfAnswer());
            realmObjectCopyProxy.realmSet$havepic(realmObjectSourceProxy.realmGet$havepic());
            realmObjectCopyProxy.realmSet$lastTime(realmObjectSourceProxy.realmGet$lastTime());
            realmObjectCopyProxy.realmSet$pathList(realmObjectSourceProxy.realmGet$pathList());
            realmObjectCopyProxy.realmSet$wronganswer(realmObjectSourceProxy.realmGet$wronganswer());
            return realmObject;
        }
    }

    /**
     * Writes one object into a new row through native table setters, without going through proxy
     * accessors, and returns the row index. An object already managed by a Realm at the same path
     * is not written again; its own row index is returned.
     */
    public static long insert(Realm realm, com.norbetro.educationapp.Model.data.ExamAnswerDB object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table pointer and column info come from the target Realm, not from the object, so
        // the indices match the destination schema.
        Table table = realm.getTable(com.norbetro.educationapp.Model.data.ExamAnswerDB.class);
        long tableNativePtr = table.getNativePtr();
        ExamAnswerDBColumnInfo columnInfo = (ExamAnswerDBColumnInfo) realm.getSchema().getColumnInfo(com.norbetro.educationapp.Model.data.ExamAnswerDB.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is recorded under the source instance before any field is written.
        cache.put(object, rowIndex);
        String realmGet$UserId = ((ExamAnswerDBRealmProxyInterface) object).realmGet$UserId();
        // A null string is not written, so that column keeps the value the new row was created
        // with. insertOrUpdate writes null explicitly in this case instead.
        if (realmGet$UserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserIdIndex, rowIndex, realmGet$UserId, false);
        }
        String realmGet$TestId = ((ExamAnswerDBRealmProxyInterface) object).realmGet$TestId();
        if (realmGet$TestId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TestIdIndex, rowIndex, realmGet$TestId, false);
        }
        String realmGet$QuestionId = ((ExamAnswerDBRealmProxyInterface) object).realmGet$QuestionId();
        if (realmGet$QuestionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.QuestionIdIndex, rowIndex, realmGet$QuestionId, false);
        }
        String realmGet$AnswerContent = ((ExamAnswerDBRealmProxyInterface) object).realmGet$AnswerContent();
        if (realmGet$AnswerContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AnswerContentIndex, rowIndex, realmGet$AnswerContent, false);
        }
        String realmGet$Path = ((ExamAnswerDBRealmProxyInterface) object).realmGet$Path();
        if (realmGet$Path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PathIndex, rowIndex, realmGet$Path, false);
        }
        // Numeric values are written unconditionally, since they have no null state. The final
        // false marks each write as a real value rather than a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.QuestionTypeIndex, rowIndex, ((ExamAnswerDBRealmProxyInterface) object).realmGet$QuestionType(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.ExamScoresIndex, rowIndex, ((ExamAnswerDBRealmProxyInterface) object).realmGet$ExamScores(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.IfAnswerIndex, rowIndex, ((ExamAnswerDBRealmProxyInterface) object).realmGet$IfAnswer(), false);
        String realmGet$havepic = ((ExamAnswerDBRealmProxyInterface) object).realmGet$havepic();
        if (realmGet$havepic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.havepicIndex, rowIndex, realmGet$havepic, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastTimeIndex, rowIndex, ((ExamAnswerDBRealmProxyInterface) object).realmGet$lastTime(), false);
        String realmGet$pathList = ((ExamAnswerDBRealmProxyInterface) object).realmGet$pathList();
        if (realmGet$pathList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pathListIndex, rowIndex, realmGet$pathList, false);
        }
        String realmGet$wronganswer = ((ExamAnswerDBRealmProxyInterface) object).realmGet$wronganswer();
        if (realmGet$wronganswer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wronganswerIndex, rowIndex, realmGet$wronganswer, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer and column info are looked up once and reused for
     * every object, and each object is written by the same rules as the single-object version.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.norbetro.educationapp.Model.data.ExamAnswerDB.class);
        long tableNativePtr = table.getNativePtr();
        ExamAnswerDBColumnInfo columnInfo = (ExamAnswerDBColumnInfo) realm.getSchema().getColumnInfo(com.norbetro.educationapp.Model.data.ExamAnswerDB.class);
        com.norbetro.educationapp.Model.data.ExamAnswerDB object = null;
        while (objects.hasNext()) {
            // The cast assumes every element is an ExamAnswerDB; any other model type throws
            // ClassCastException.
            object = (com.norbetro.educationapp.Model.data.ExamAnswerDB) objects.next();
            // Objects already in the cache are skipped, so an instance that appears twice gets a
            // single row. For example, the sequence [a, b, a] creates two rows, one for a and one
            // for b.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same Realm is only recorded with its existing row
                    // index, so callers still find it in the cache, and no row is written.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$UserId = ((ExamAnswerDBRealmProxyInterface) object).realmGet$UserId();
                if (realmGet$UserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UserIdIndex, rowIndex, realmGet$UserId, false);
                }
                String realmGet$TestId = ((ExamAnswerDBRealmProxyInterface) object).realmGet$TestId();
                if (realmGet$TestId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TestIdIndex, rowIndex, realmGet$TestId, false);
                }
                String realmGet$QuestionId = ((ExamAnswerDBRealmProxyInterface) object).realmGet$QuestionId();
                if (realmGet$QuestionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.QuestionIdIndex, rowIndex, realmGet$QuestionId, false);
                }
                String realmGet$AnswerContent = ((ExamAnswerDBRealmProxyInterface) object).realmGet$AnswerContent();
                if (realmGet$AnswerContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AnswerContentIndex, rowIndex, realmGet$AnswerContent, false);
                }
                String realmGet$Path = ((ExamAnswerDBRealmProxyInterface) object).realmGet$Path();
                if (realmGet$Path != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PathIndex, rowIndex, realmGet$Path, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.QuestionTypeIndex, rowIndex, ((ExamAnswerDBRealmProxyInterface) object).realmGet$QuestionType(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.ExamScoresIndex, rowIndex, ((ExamAnswerDBRealmProxyInterface) object).realmGet$ExamScores(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.IfAnswerIndex, rowIndex, ((ExamAnswerDBRealmProxyInterface) object).realmGet$IfAnswer(), false);
                String realmGet$havepic = ((ExamAnswerDBRealmProxyInterface) object).realmGet$havepic();
                if (realmGet$havepic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.havepicIndex, rowIndex, realmGet$havepic, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.lastTimeIndex, rowIndex, ((ExamAnswerDBRealmProxyInterface) object).realmGet$lastTime(), false);
                String realmGet$pathList = ((ExamAnswerDBRealmProxyInterface) object).realmGet$pathList();
                if (realmGet$pathList != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pathListIndex, rowIndex, realmGet$pathList, false);
                }
                String realmGet$wronganswer = ((ExamAnswerDBRealmProxyInterface) object).realmGet$wronganswer();
                if (realmGet$wronganswer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wronganswerIndex, rowIndex, realmGet$wronganswer, false);
                }
            }
        }
    }

    /**
     * Same flow as single-object insert, except that null strings are written as null with
     * nativeSetNull instead of being skipped, so every column of the new row is set explicitly. A
     * new row is created on each call; no existing row is looked up.
     */
    public static long insertOrUpdate(Realm realm, com.norbetro.educationapp.Model.data.ExamAnswerDB object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.norbetro.educationapp.Model.data.ExamAnswerDB.class);
        long tableNativePtr = table.getNativePtr();
        ExamAnswerDBColumnInfo columnInfo = (ExamAnswerDBColumnInfo) realm.getSchema().getColumnInfo(com.norbetro.educationapp.Model.data.ExamAnswerDB.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$UserId = ((ExamAnswerDBRealmProxyInterface) object).realmGet$UserId();
        if (realmGet$UserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserIdIndex, rowIndex, realmGet$UserId, false);
        } else {
            // Writing null rather than skipping means this column's value no longer depends on how
            // the row was initialised.
            Table.nativeSetNull(tableNativePtr, columnInfo.UserIdIndex, rowIndex, false);
        }
        String realmGet$TestId = ((ExamAnswerDBRealmProxyInterface) object).realmGet$TestId();
        if (realmGet$TestId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TestIdIndex, rowIndex, realmGet$TestId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TestIdIndex, rowIndex, false);
        }
        String realmGet$QuestionId = ((ExamAnswerDBRealmProxyInterface) object).realmGet$QuestionId();
        if (realmGet$QuestionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.QuestionIdIndex, rowIndex, realmGet$QuestionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.QuestionIdIndex, rowIndex, false);
        }
        String realmGet$AnswerContent = ((ExamAnswerDBRealmProxyInterface) object).realmGet$AnswerContent();
        if (realmGet$AnswerContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AnswerContentIndex, rowIndex, realmGet$AnswerContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AnswerContentIndex, rowIndex, false);
        }
        String realmGet$Path = ((ExamAnswerDBRealmProxyInterface) object).realmGet$Path();
        if (realmGet$Path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PathIndex, rowIndex, realmGet$Path, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PathIndex, rowIndex, false);
        }
        // Numeric columns are written the same way as in insert; only the string handling differs.
        Table.nativeSetLong(tableNativePtr, columnInfo.QuestionTypeIndex, rowIndex, ((ExamAnswerDBRealmProxyInterface) object).realmGet$QuestionType(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.ExamScoresIndex, rowIndex, ((ExamAnswerDBRealmProxyInterface) object).realmGet$ExamScores(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.IfAnswerIndex, rowIndex, ((ExamAnswerDBRealmProxyInterface) object).realmGet$IfAnswer(), false);
        String realmGet$havepic = ((ExamAnswerDBRealmProxyInterface) object).realmGet$havepic();
        if (realmGet$havepic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.havepicIndex, rowIndex, realmGet$havepic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.havepicIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastTimeIndex, rowIndex, ((ExamAnswerDBRealmProxyInterface) object).realmGet$lastTime(), false);
        String realmGet$pathList = ((ExamAnswerDBRealmProxyInterface) object).realmGet$pathList();
        if (realmGet$pathList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pathListIndex, rowIndex, realmGet$pathList, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pathListIndex, rowIndex, false);
        }
        String realmGet$wronganswer = ((ExamAnswerDBRealmProxyInterface) object).realmGet$wronganswer();
        if (realmGet$wronganswer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wronganswerIndex, rowIndex, realmGet$wronganswer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.wronganswerIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It shares one table lookup across all objects and uses the same
     * cache rules as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.norbetro.educationapp.Model.data.ExamAnswerDB.class);
        long tableNativePtr = table.getNativePtr();
        ExamAnswerDBColumnInfo columnInfo = (ExamAnswerDBColumnInfo) realm.getSchema().getColumnInfo(com.norbetro.educationapp.Model.data.ExamAnswerDB.class);
        com.norbetro.educationapp.Model.data.ExamAnswerDB object = null;
        while (objects.hasNext()) {
            object = (com.norbetro.educationapp.Model.data.ExamAnswerDB) objects.next();
            // As in the bulk insert, cached objects are skipped, so repeated instances produce one
            // row each.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object in the same Realm only has its existing row index recorded;
                    // its row is not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$UserId = ((ExamAnswerDBRealmProxyInterface) object).realmGet$UserId();
                if (realmGet$UserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UserIdIndex, rowIndex, realmGet$UserId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.UserIdIndex, rowIndex, false);
                }
                String realmGet$TestId = ((ExamAnswerDBRealmProxyInterface) object).realmGet$TestId();
                if (realmGet$TestId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TestIdIndex, rowIndex, realmGet$TestId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TestIdIndex, rowIndex, false);
                }
                String realmGet$QuestionId = ((ExamAnswerDBRealmProxyInterface) object).realmGet$QuestionId();
                if (realmGet$QuestionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.QuestionIdIndex, rowIndex, realmGet$QuestionId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.QuestionIdIndex, rowIndex, false);
                }
                String realmGet$AnswerContent = ((ExamAnswerDBRealmProxyInterface) object).realmGet$AnswerContent();
                if (realmGet$AnswerContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AnswerContentIndex, rowIndex, realmGet$AnswerContent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AnswerContentIndex, rowIndex, false);
                }
                String realmGet$Path = ((ExamAnswerDBRealmProxyInterface) object).realmGet$Path();
                if (realmGet$Path != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PathIndex, rowIndex, realmGet$Path, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PathIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.QuestionTypeIndex, rowIndex, ((ExamAnswerDBRealmProxyInterface) object).realmGet$QuestionType(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.ExamScoresIndex, rowIndex, ((ExamAnswerDBRealmProxyInterface) object).realmGet$ExamScores(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.IfAnswerIndex, rowIndex, ((ExamAnswerDBRealmProxyInterface) object).realmGet$IfAnswer(), false);
                String realmGet$havepic = ((ExamAnswerDBRealmProxyInterface) object).realmGet$havepic();
                if (realmGet$havepic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.havepicIndex, rowIndex, realmGet$havepic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.havepicIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.lastTimeIndex, rowIndex, ((ExamAnswerDBRealmProxyInterface) object).realmGet$lastTime(), false);
                String realmGet$pathList = ((ExamAnswerDBRealmProxyInterface) object).realmGet$pathList();
                if (realmGet$pathList != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pathListIndex, rowIndex, realmGet$pathList, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pathListIndex, rowIndex, false);
                }
                String realmGet$wronganswer = ((ExamAnswerDBRealmProxyInterface) object).realmGet$wronganswer();
                if (realmGet$wronganswer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wronganswerIndex, rowIndex, realmGet$wronganswer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.wronganswerIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged ExamAnswerDB holding the row's current values, sharing one copy per
     * source through the cache. currentDepth counts levels from where the detach began, and
     * anything deeper than maxDepth yields null.
     */
    public static com.norbetro.educationapp.Model.data.ExamAnswerDB createDetachedCopy(com.norbetro.educationapp.Model.data.ExamAnswerDB realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0, an object at depth 0 is copied and anything at depth 1
        // returns null. A null source also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.norbetro.educationapp.Model.data.ExamAnswerDB unmanagedObject;
        // On the first visit, the empty copy is cached with the current depth before its fields
        // are filled.
        if (cachedObject == null) {
            unmanagedObject = new com.norbetro.educationapp.Model.data.ExamAnswerDB();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.norbetro.educationapp.Model.data.ExamAnswerDB)cachedObject.object;
            }
            // Seen before at a deeper level, the same instance is refilled and its recorded depth
            // lowered. For example, an object first cached at depth 3 and now met at depth 1 gets
            // minDepth 1, since 1 < 3. Met again at depth 2, it is then returned as is.
            unmanagedObject = (com.norbetro.educationapp.Model.data.ExamAnswerDB) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Values are read through the managed source's accessors, so each read checks the Realm,
        // and are written through the copy's own setters.
        ExamAnswerDBRealmProxyInterface unmanagedCopy = (ExamAnswerDBRealmProxyInterface) unmanagedObject;
        ExamAnswerDBRealmProxyInterface realmSource = (ExamAnswerDBRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$UserId(realmSource.realmGet$UserId());
        unmanagedCopy.realmSet$TestId(realmSource.realmGet$TestId());
        unmanagedCopy.realmSet$QuestionId(realmSource.realmGet$QuestionId());
        unmanagedCopy.realmSet$AnswerContent(realmSource.realmGet$AnswerContent());
        unmanagedCopy.realmSet$Path(realmSource.realmGet$Path());
        unmanagedCopy.realmSet$QuestionType(realmSource.realmGet$QuestionType());
        unmanagedCopy.realmSet$ExamScores(realmSource.realmGet$ExamScores());
        unmanagedCopy.realmSet$IfAnswer(realmSource.realmGet$IfAnswer());
        unmanagedCopy.realmSet$havepic(realmSource.realmGet$havepic());
        unmanagedCopy.realmSet$lastTime(realmSource.realmGet$lastTime());
        unmanagedCopy.realmSet$pathList(realmSource.realmGet$pathList());
        unmanagedCopy.realmSet$wronganswer(realmSource.realmGet$wronganswer());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Returns fixed text for an invalid object before any getter runs, since the getters would
        // otherwise fail their validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, UserId u1, all other strings null, and numbers 2, 85.5, 1 and 1000 give
        // ExamAnswerDB =
        // proxy[{UserId:u1},{TestId:null},{QuestionId:null},{AnswerContent:null},{Path:null},{QuestionType:2},{ExamScores:85.5},{IfAnswer:1},{havepic:null},{lastTime:1000},{pathList:null},{wronganswer:null}].
        StringBuilder stringBuilder = new StringBuilder("ExamAnswerDB = proxy[");
        stringBuilder.append("{UserId:");
        // Each string getter runs twice when its value is non-null. A null value is rendered as
        // the text null.
        stringBuilder.append(realmGet$UserId() != null ? realmGet$UserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TestId:");
        stringBuilder.append(realmGet$TestId() != null ? realmGet$TestId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{QuestionId:");
        stringBuilder.append(realmGet$QuestionId() != null ? realmGet$QuestionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AnswerContent:");
        stringBuilder.append(realmGet$AnswerContent() != null ? realmGet$AnswerContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Path:");
        stringBuilder.append(realmGet$Path() != null ? realmGet$Path() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{QuestionType:");
        stringBuilder.append(realmGet$QuestionType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ExamScores:");
        stringBuilder.append(realmGet$ExamScores());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IfAnswer:");
        stringBuilder.append(realmGet$IfAnswer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{havepic:");
        stringBuilder.append(realmGet$havepic() != null ? realmGet$havepic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastTime:");
        stringBuilder.append(realmGet$lastTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pathList:");
        stringBuilder.append(realmGet$pathList() != null ? realmGet$pathList() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wronganswer:");
        stringBuilder.append(realmGet$wronganswer() != null ? realmGet$wronganswer() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends only on the row's location (Realm path, table name and row index),
        // matching equals, so field values play no part.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds both halves of the 64-bit index. Row 5 adds (int)(5 ^ 0) = 5, while row 2^32 + 5
        // adds (int)((2^32 + 5) ^ 1) = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of exactly this proxy class can be equal, so an unmanaged
        // ExamAnswerDB never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ExamAnswerDBRealmProxy aExamAnswerDB = (ExamAnswerDBRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aExamAnswerDB.proxyState.getRealm$realm().getPath();
        // The comparison tolerates null: two null paths count as equal, while one null path and
        // one non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aExamAnswerDB.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path, the same table and the same row index mean the same row, whatever the
        // field values.
        if (proxyState.getRow$realm().getIndex() != aExamAnswerDB.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    public static String getTableName() {
        // The stored table name is the class name with a class_ prefix, whereas the column-info
        // lookup uses the bare name.
        return "class_ExamAnswerDB";
    }
}
