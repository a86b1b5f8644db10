package remote.mapper.local

import com.welnelor.domain.model.local.FamilyAccount
import local.room.Account

/**
 * Maps between the domain FamilyAccount and the Room Account row.
 */
object AccountMapper {
    /**
     * id 0 lets Room assign the key on insert.
     */
    fun toNewAccount(account: FamilyAccount): Account = Account(
        id = 0L,
        userId = account.userId,
        userEmail = account.userEmail,
        accessToken = account.accessToken
    )

    fun toAccount(account: FamilyAccount): Account = Account(
        id = account.id,
        userId = account.userId,
        userEmail = account.userEmail,
        accessToken = account.accessToken
    )

    /**
     * Null columns become empty strings.
     */
    fun toFamilyAccount(account: Account): FamilyAccount = FamilyAccount(
        id = account.id,
        userId = account.userId.orEmpty(),
        userEmail = account.userEmail.orEmpty(),
        accessToken = account.accessToken.orEmpty()
    )
}
