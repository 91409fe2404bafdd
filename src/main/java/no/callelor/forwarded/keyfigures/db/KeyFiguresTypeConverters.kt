/*
 * Lets Room keep a KeyFigures object in a single text column by writing it out as JSON with Gson
 * and reading it back.
 */
package no.callelor.forwarded.keyfigures.db

import androidx.room.TypeConverter
import com.google.gson.Gson

import no.callelor.forwarded.keyfigures.repository.KeyFiguresRepository.KeyFigures

class KeyFiguresTypeConverters {
	val gson = Gson()

	@TypeConverter
	fun fromKeyFigures(keyFigures: KeyFigures): String {
		return gson.toJson(keyFigures)
	}

	@TypeConverter
	fun toKeyFigures(blob: String): KeyFigures {
		return gson.fromJson(blob, KeyFigures::class.java)
	}
}
