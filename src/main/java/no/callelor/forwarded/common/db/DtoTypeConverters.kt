/*
 * Lets Room keep whole model and DTO objects in single text columns by writing them as Gson JSON
 * and parsing them back into the same class. Converters come in to/from pairs, one pair per type;
 * Room picks a converter by its parameter and return types, so the method names play no part in
 * which one runs.
 */
package no.callelor.forwarded.common.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import no.callelor.forwarded.assignment.AssignmentRepository
import no.callelor.forwarded.client.api.ClientApi
import no.callelor.forwarded.order.OrderRepository
import no.callelor.forwarded.order.api.OrderApi

class DtoTypeConverters {

    /**
     * One Gson instance serves every converter; by default Gson keys the JSON by field name, so
     * renaming a field in these classes changes the stored text and older rows no longer fill that
     * field.
     */
    val gson = Gson()

    @TypeConverter
    fun fromAssignment(assignment: AssignmentRepository.Assignment)
            : String = gson.toJson(assignment)


    @TypeConverter
    fun toAssignment(blob: String)
            : AssignmentRepository.Assignment =
        gson.fromJson(blob, AssignmentRepository.Assignment::class.java)


    @TypeConverter
    fun fromClientDto(client: ClientApi.ClientDto)
            : String = gson.toJson(client)


    @TypeConverter
    fun toClientDto(blob: String)
            : ClientApi.ClientDto =
        gson.fromJson(blob, ClientApi.ClientDto::class.java)


    /**
     * Despite its name, this pair converts OrderRepository.Order.
     */
    @TypeConverter
    fun fromPickup(order: OrderRepository.Order)
            : String = gson.toJson(order)


    @TypeConverter
    fun toPickup(blob: String)
            : OrderRepository.Order =
        gson.fromJson(blob, OrderRepository.Order::class.java)

    @TypeConverter
    fun fromProducedMessages(message: OrderRepository.ProducedMessages)
            : String = gson.toJson(message)


    @TypeConverter
    fun toProducedMessages(blob: String)
            : OrderRepository.ProducedMessages =
        gson.fromJson(blob, OrderRepository.ProducedMessages::class.java)

    @TypeConverter
    fun fromSendOrderDto(shippedToRoadToPost: OrderApi.ShippedToRoadToPostDto)
            : String = gson.toJson(shippedToRoadToPost)


    @TypeConverter
    fun toOrderDto(blob: String)
            : OrderApi.ShippedToRoadToPostDto =
        gson.fromJson(blob, OrderApi.ShippedToRoadToPostDto::class.java)

    @TypeConverter
    fun fromProducedToPostDto(producedToPost: OrderApi.ProducedToPostDto)
            : String = gson.toJson(producedToPost)


    @TypeConverter
    fun toProducedToPostDto(blob: String)
            : OrderApi.ProducedToPostDto =
        gson.fromJson(blob, OrderApi.ProducedToPostDto::class.java)

}
