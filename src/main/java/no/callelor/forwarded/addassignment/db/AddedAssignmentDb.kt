/*
 * Room row for one added assignment: the order id is the primary key, with endpoint, organisation
 * number and client name, plus optional tracking of the last and next uploaded file. Column names
 * come from the companion constants, and the data access queries build their SQL from the same
 * constants, so a rename changes both sides together.
 */
package no.callelor.forwarded.addassignment.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = AddedAssignmentDb.ADD_ASSIGNMENT_TABLE_NAME)
data class AddedAssignmentDb(@PrimaryKey
                        @ColumnInfo(name = ORDER_ID_FIELD) val orderId: String,
                        @ColumnInfo(name = END_POINT) val endPoint: String,
                        @ColumnInfo(name = ORGANISATION_NUMBER_FIELD) val orgNum: String,
                        @ColumnInfo(name = CLIENT_NAME_FIELD) val clientName: String,
                        @ColumnInfo(name = LAST_UPLOADED_FILE_ID_FIELD) val lastUploadedFileId: String? = null,
                        @ColumnInfo(name = LAST_UPLOADED_UPLOAD_DATE_FIELD) val lastUploadedUploadDate: Date? = null,

                        @ColumnInfo(name = NEXT_UPLOADED_FILE_ID_FIELD) val nextUploadedFileId: String? = null) {
    companion object {
        /**
         * Changing this or any column name changes the schema, which Room only accepts after the
         * database version is raised.
         */
        const val ADD_ASSIGNMENT_TABLE_NAME = "added_assignment"

        const val ORDER_ID_FIELD = "orderId"
        const val ORGANISATION_NUMBER_FIELD = "orgNum"
        const val END_POINT = "end_point"
        const val CLIENT_NAME_FIELD = "client_name"

        const val LAST_UPLOADED_FILE_ID_FIELD = "last_uploaded_fileId"

        const val LAST_UPLOADED_UPLOAD_DATE_FIELD = "last_uploaded_upload_date"
        const val NEXT_UPLOADED_FILE_ID_FIELD = "next_uploaded_fileId"
    }

}
